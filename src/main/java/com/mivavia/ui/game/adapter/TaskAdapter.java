/*
 * Binds task rows into task_item. The title carries a times/maxTimes progress count, the action
 * button's text, color and background follow status and progress, and the icon is chosen by task
 * id, with a fallback icon for unknown ids.
 */
package com.mivavia.ui.game.adapter;

import android.content.Context;
import android.graphics.Color;

import com.mivavia.lovediscount.R;
import com.mivavia.model.game.TaskResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TaskAdapter extends BaseQuickAdapter<TaskResponse.TasksBean, BaseViewHolder>{

  private Context mContext;

  public TaskAdapter(Context context) {
    super(R.layout.task_item);
    this.mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, TaskResponse.TasksBean item) {
    helper.getAdapterPosition();

    // Full-width parentheses wrap the progress; for example, remark "X", times 2 and maxTimes 5
    // give "X（2/5）".
    helper.setText(R.id.task_txt,item.getRemark() + "（" + item.getTimes() + "/" + item.getMaxTimes() + "）");
    helper.setText(R.id.task_desc,"+" + item.getScore() +"金币奖励");
    // With status 0, reaching maxTimes shows the white claim-reward button; otherwise the
    // go-finish style is shown. Status 1 shows the grey finished style, and any other status
    // leaves the button as last bound.
    if(item.getStatus() == 0){
      if(item.getTimes() == item.getMaxTimes()){
        helper.setText(R.id.task_do,"领取奖励");
        helper.setTextColor(R.id.task_do,0xFFFFFFFF);
        helper.setBackgroundResource(R.id.task_do,R.drawable.receive_award);
      }else{
        helper.setText(R.id.task_do,"去完成");
        helper.setTextColor(R.id.task_do, Color.parseColor("#974933"));
        helper.setBackgroundResource(R.id.task_do,R.drawable.to_finish);
      }
    }else if(item.getStatus() == 1){
      helper.setText(R.id.task_do,"已完成");
      helper.setTextColor(R.id.task_do,Color.parseColor("#999999"));
      helper.setBackgroundResource(R.id.task_do,R.drawable.finished);
    }

    // Ids 100 to 104 each map to a dedicated icon; any other id gets the common icon.
    switch (item.getTaskId()){
      case 100:
        helper.setImageResource(R.id.task_img,R.drawable.icon_video_task);
        break;
      case 101:
        helper.setImageResource(R.id.task_img,R.drawable.icon_share_task);
        break;
      case 102:
        helper.setImageResource(R.id.task_img,R.drawable.icon_shopping_task);
        break;
      case 103:
        helper.setImageResource(R.id.task_img,R.drawable.icon_invite_task);
        break;
      case 104:
        helper.setImageResource(R.id.task_img,R.drawable.icon_daka_task);
        break;
      default:
        helper.setImageResource(R.id.task_img,R.drawable.icon_common_task);
        // For other ids, an unfinished status-0 task relabels the button "未完成" but keeps the
        // go-finish colors. For example, times 1 of maxTimes 3 gets that label, while 3 of 3 keeps
        // the claim-reward text.
        if(item.getStatus() == 0 && item.getTimes() != item.getMaxTimes()){
          helper.setText(R.id.task_do,"未完成");
        }
        break;
    }

  }
}

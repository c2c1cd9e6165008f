/*
 * Builds modal message dialogs from the dialog_message_layout layout. Each dialog has an optional
 * title panel, HTML-rendered content, an optional sub-content line, a confirm button and an
 * optional cancel button. The convenience overloads fill in defaults and pass everything to the
 * eight-argument showMessageDialog, which shows the dialog at once. showMsgDialog does the same
 * setup but returns the dialog without showing it. Both block back-key and outside-touch
 * cancelling, so the dialog closes only through its buttons, and each button dismisses before
 * calling its listener.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivavia.lovediscount.R;

public class DialogUtil {

    /**
     * Passes a null cancel listener; the seven-argument overload then passes an empty button2, so
     * a cancel button still appears with the default cancel label and only dismisses.
     */
    public static void showMessageDialog(Context context, String title, String content, String subContent, String button, final View.OnClickListener okListener) {
        showMessageDialog(context, title, content, subContent, button, okListener, null);
    }

    /**
     * subContent is empty, so the sub-content line is hidden; the cancel button still shows with
     * its default label, as in the overload above.
     */
    public static void showMessageDialog(Context context, String title, String content, String button, final View.OnClickListener okListener) {
        showMessageDialog(context, title, content, "", button, okListener, null);
    }

    /**
     * Passes a null button2, so the cancel button is hidden and only the confirm button remains;
     * okListener goes into the confirm slot and the cancel listener is null.
     */
    public static void showOneBtnDialog(Context context, String title, String content,String button, final View.OnClickListener okListener) {
        showMessageDialog(context, title, content, "", button, null, okListener, null);
    }

    /**
     * With button null and button2 empty, both buttons show the default confirm and cancel string
     * resources and do nothing beyond dismissing.
     */
    public static void showMessageDialog(Context context, String title, String content) {
        showMessageDialog(context, title, content, "", null, null, null);
    }

    /**
     * Supplies an empty button2, which the eight-argument overload reads as "show the cancel
     * button with its default label".
     */
    public static void showMessageDialog(Context context, String title, String content, String subContent, String button, final View.OnClickListener okListener, final View.OnClickListener cancelListener) {
        showMessageDialog(context, title, content, subContent, button, "", okListener, cancelListener);
    }

    /**
     * button2 selects one of three cases: null hides the cancel button, an empty string shows it
     * with the cancel string resource, and any other text becomes its label. For example, button2
     * "" with cancelListener null gives a cancel button that only dismisses.
     */
    public static void showMessageDialog(Context context, String title, String content, String subContent, String button, String button2, final View.OnClickListener okListener, final View.OnClickListener cancelListener) {
        try {
            final Dialog dialog = new Dialog(context, R.style.Dialog);
            dialog.setContentView(R.layout.dialog_message_layout);
            dialog.show();

            LinearLayout topPanelLinear = dialog.findViewById(com.lihang.R.id.topPanel);
            TextView titleText = dialog.findViewById(R.id.title_text);
            // An empty or null title hides the whole top panel rather than leaving a blank title
            // row.
            if (TextUtils.isEmpty(title)) {
                topPanelLinear.setVisibility(View.GONE);
            } else {
                topPanelLinear.setVisibility(View.VISIBLE);
                titleText.setText(title);
            }

            TextView contentText = dialog.findViewById(R.id.content_text);
            // Only content is parsed as HTML; title and subContent are set as plain text.
            contentText.setText(Html.fromHtml(content));
            TextView subContentText = dialog.findViewById(R.id.sub_content_text);
            if (TextUtils.isEmpty(subContent)) {
                subContentText.setVisibility(View.GONE);
            } else {
                subContentText.setVisibility(View.VISIBLE);
                subContentText.setText(subContent);
            }

            TextView cancelButton = dialog.findViewById(R.id.cancel_button);
            if (button2 == null) {
                cancelButton.setVisibility(View.GONE);
            } else {
                cancelButton.setText(TextUtils.isEmpty(button2) ? context.getString(R.string.cancel) : button2);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, so a listener that opens another dialog does so after
                        // this one is gone.
                        dialog.dismiss();
                        if (cancelListener != null) {
                            cancelListener.onClick(v);
                        }
                    }
                });
            }
            TextView confirmButton = dialog.findViewById(R.id.confirm_button);
            // An empty or null label falls back to the confirm string resource.
            confirmButton.setText(TextUtils.isEmpty(button) ? context.getString(R.string.confirm) : button);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (okListener != null) {
                        okListener.onClick(v);
                    }
                }
            });

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } catch (Exception e) {
        }
    }

    /**
     * Does the same setup as the eight-argument showMessageDialog, but outside any try block, so
     * exceptions reach the caller. The dialog is returned unshown: the caller must call show()
     * itself and can keep the reference to dismiss it from code.
     */
    public static Dialog showMsgDialog(Context context, String title, String content, String subContent, String button, String button2, final View.OnClickListener okListener, final View.OnClickListener cancelListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_message_layout);

        LinearLayout topPanelLinear = dialog.findViewById(com.lihang.R.id.topPanel);
        TextView titleText = dialog.findViewById(R.id.title_text);
        if (TextUtils.isEmpty(title)) {
            topPanelLinear.setVisibility(View.GONE);
        } else {
            topPanelLinear.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }

        TextView contentText = dialog.findViewById(R.id.content_text);
        contentText.setText(Html.fromHtml(content));
        TextView subContentText = dialog.findViewById(R.id.sub_content_text);
        if (TextUtils.isEmpty(subContent)) {
            subContentText.setVisibility(View.GONE);
        } else {
            subContentText.setVisibility(View.VISIBLE);
            subContentText.setText(subContent);
        }

        TextView cancelButton = dialog.findViewById(R.id.cancel_button);
        if (button2 == null) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(TextUtils.isEmpty(button2) ? context.getString(R.string.cancel) : button2);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                }
            });
        }
        TextView confirmButton = dialog.findViewById(R.id.confirm_button);
        confirmButton.setText(TextUtils.isEmpty(button) ? context.getString(R.string.confirm) : button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(v);
                }
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // findViewById already works before show() because setContentView has inflated the layout.
        return dialog;
    }
}

/*
 * Holds score figures as ints, score, scoreFull, scoreToday and level, plus money as a double. No
 * relation among them, such as scoreToday staying within scoreFull, is checked here.
 */
package com.mivavia.model.user;

public class MyScoreResponse {
	private int score;
	private double money;
	private int scoreFull;
	private int scoreToday;
	private int level;
	
	
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public double getMoney() {
		return money;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	public int getScoreFull() {
		return scoreFull;
	}
	public void setScoreFull(int scoreFull) {
		this.scoreFull = scoreFull;
	}
	public int getScoreToday() {
		return scoreToday;
	}
	public void setScoreToday(int scoreToday) {
		this.scoreToday = scoreToday;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	
}

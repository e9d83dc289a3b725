/*
 * Holds one match as plain strings, with getters and setters and no checks. Location_Dataparsing
 * fills every field from the child element of a Schedule that has the matching name. A child that
 * is absent leaves an empty string rather than null.
 */
package com.altarix.cricketschedule;

/*
 * One match of the schedule service's answer, as Location_Dataparsing reads it.
 */
public class BeanMatchList {
	private String scheduleTitle;
	/**
	 * This is the date text exactly as the service writes it, in the form M/d/yyyy h:mm:ss
	 * followed by AM or PM.
	 */
	private String scheduleDate;
	/**
	 * Carries the ScheduleTest element; the tests' data put the venue there, and the match list
	 * shows that text as the place.
	 */
	private String scheduleTest;
	private String nickName1;
	private String nickName2;
	private String teamId1;
	private String teamId2;

	public String getScheduleTitle() {
		return scheduleTitle;
	}

	public void setScheduleTitle(String scheduleTitle) {
		this.scheduleTitle = scheduleTitle;
	}

	public String getScheduleDate() {
		return scheduleDate;
	}

	public void setScheduleDate(String scheduleDate) {
		this.scheduleDate = scheduleDate;
	}

	public String getScheduleTest() {
		return scheduleTest;
	}

	public void setScheduleTest(String scheduleTest) {
		this.scheduleTest = scheduleTest;
	}

	public String getNickName1() {
		return nickName1;
	}

	public void setNickName1(String nickName1) {
		this.nickName1 = nickName1;
	}

	public String getNickName2() {
		return nickName2;
	}

	public void setNickName2(String nickName2) {
		this.nickName2 = nickName2;
	}

	public String getTeamId1() {
		return teamId1;
	}

	public void setTeamId1(String teamId1) {
		this.teamId1 = teamId1;
	}

	public String getTeamId2() {
		return teamId2;
	}

	public void setTeamId2(String teamId2) {
		this.teamId2 = teamId2;
	}
}

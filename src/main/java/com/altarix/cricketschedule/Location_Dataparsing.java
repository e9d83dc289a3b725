package com.altarix.cricketschedule;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/*
 * Fetches a schedule from the web service, which answers XML over HTTP GET, and reads one
 * BeanMatchList out of each Schedule element.
 */
public class Location_Dataparsing {

	/**
	 * Returns the matches at url; a failed fetch or an unreadable answer gives an empty list.
	 */
	public static ArrayList<BeanMatchList> fetchMatches(String url) {
		ArrayList<BeanMatchList> matches = new ArrayList<BeanMatchList>();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(connection.getInputStream());
				NodeList schedules = document.getElementsByTagName("Schedule");
				for (int i = 0; i < schedules.getLength(); i++) {
					Element schedule = (Element) schedules.item(i);
					BeanMatchList match = new BeanMatchList();
					match.setScheduleTitle(text(schedule, "ScheduleTitle"));
					match.setScheduleDate(text(schedule, "ScheduleDate"));
					match.setScheduleTest(text(schedule, "ScheduleTest"));
					match.setTeamId1(text(schedule, "TeamId1"));
					match.setNickName1(text(schedule, "NickName1"));
					match.setTeamId2(text(schedule, "TeamId2"));
					match.setNickName2(text(schedule, "NickName2"));
					matches.add(match);
				}
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return matches;
	}

	private static String text(Element schedule, String name) {
		NodeList nodes = schedule.getElementsByTagName(name);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}
}

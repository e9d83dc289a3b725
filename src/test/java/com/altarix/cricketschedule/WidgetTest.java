/*
 * Places the widget through the Start helpers against the ScheduleServer stub, whose GetTodayMatch
 * returns every row dated today regardless of trophy. The widget's title lists those match titles,
 * each followed by a newline.
 */
package com.altarix.cricketschedule;

import static com.altarix.cricketschedule.MatchListTest.day;
import static com.altarix.cricketschedule.MatchListTest.serve;
import static com.altarix.cricketschedule.Start.text;
import static com.altarix.cricketschedule.Start.widget;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	private HttpServer server;

	@After
	public void stopServer() {
		// Every test calls serve first, so server is set here.
		server.stop(0);
	}

	@Test
	public void placedWidgetShowsTodaysMatchesAndSyncBringsThemUpToDate() throws Exception {
		// Two of the rows are today's, from trophies 1 and 2; the 2nd ODI is tomorrow's, so it is
		// left out.
		server = serve("1\t" + day(0, "9:30:00 AM") + "\t1st ODI\tEden Gardens\t1\tIND\t5\tENG",
				"1\t" + day(1, "9:30:00 AM") + "\t2nd ODI\tWankhede\t1\tIND\t5\tENG",
				"2\t" + day(0, "3:00:00 PM") + "\t1st Test\tMCG\t2\tAUS\t11\tNZ");
		Start.setNetworks(true);
		int widgetId = Start.placeWidget();

		View widget = widget(widgetId);
		assertEquals("Today's Match", text(widget.findViewById(R.id.hd)));
		assertEquals("1st ODI\n1st Test\n", text(widget.findViewById(R.id.title)));
		assertEquals(View.VISIBLE, widget.findViewById(R.id.sync_button).getVisibility());
		assertEquals(View.GONE, widget.findViewById(R.id.progress).getVisibility());

		server.stop(0);
		// The new server holds different data, so the new title can only come from a fresh fetch.
		server = serve("3\t" + day(0, "1:00:00 PM") + "\tFinal\tLord's\t5\tENG\t2\tAUS");
		widget.findViewById(R.id.sync_button).performClick();
		Start.runStartedService();
		// The widget view is fetched again after the sync, rather than reusing the earlier view.
		assertEquals("Final\n", text(widget(widgetId).findViewById(R.id.title)));
	}

	@Test
	public void noMatchTodayIsSaidSo() throws Exception {
		server = serve("1\t" + day(1, "9:30:00 AM") + "\t2nd ODI\tWankhede\t1\tIND\t5\tENG");
		Start.setNetworks(true);

		assertEquals("How Boring day without Cricket :(", text(widget(Start.placeWidget()).findViewById(R.id.title)));
	}

	@Test
	public void noConnectedNetworkIsSaidSo() throws Exception {
		server = serve("1\t" + day(0, "9:30:00 AM") + "\t1st ODI\tEden Gardens\t1\tIND\t5\tENG");
		// Both WIFI and MOBILE are marked disconnected, so the widget shows the no-connection
		// message instead of fetching.
		Start.setNetworks(false);

		assertEquals("Internet Connection is not available", text(widget(Start.placeWidget()).findViewById(R.id.title)));
	}
}

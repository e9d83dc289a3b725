/*
 * Drives the MatchList screen under Robolectric against a local ScheduleServer, which the app
 * reaches as its HTTP proxy. serve writes the rows to a tab-separated file, starts the server and
 * points the proxy at it. day builds a date in the form the service writes and shown builds it in
 * the form the screen shows, both relative to now. Each test opens the screen through Start, which
 * waits for the queued AsyncTasks, and @After stops whichever server was started.
 */
package com.altarix.cricketschedule;

import static com.altarix.cricketschedule.Start.flag;
import static com.altarix.cricketschedule.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import schedule.ScheduleServer;

@RunWith(RobolectricTestRunner.class)
public class MatchListTest {
	private HttpServer server;

	/** Serves these data rows (trophy, date, title, place, team 1, nick 1, team 2, nick 2) as the app's proxy. */
	static HttpServer serve(String... rows) throws Exception {
		Path data = Files.createTempFile("schedule", ".tsv");
		// ScheduleServer finds TROPHY_Id and ScheduleDate by this header and turns every other
		// column name into an element name, leaving TROPHY_Id out of the XML.
		Files.write(data, ("TROPHY_Id\tScheduleDate\tScheduleTitle\tScheduleTest\tTeamId1\tNickName1\tTeamId2\tNickName2\n"
				+ String.join("\n", rows)).getBytes("UTF-8"));
		// Port 0 lets the system choose a free port, which is read back from getAddress.
		HttpServer server = ScheduleServer.start(0, data);
		// These properties send the app's HttpURLConnection requests to the stub. They remain set
		// in the JVM after the test ends.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	private static Date daysFromNow(int offset) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, offset);
		return day.getTime();
	}

	/** Today plus offset days at the given time, as the service writes it. */
	static String day(int offset, String time) {
		// Locale.US keeps the AM/PM marker in English; for example, offset 1 with "2:30:00 PM"
		// gives tomorrow in M/d/yyyy, then " 2:30:00 PM".
		return new SimpleDateFormat("M/d/yyyy", Locale.US).format(daysFromNow(offset)) + " " + time;
	}

	private static String shown(int offset) {
		// Uses the default locale, with an abbreviated month, a two-digit day and a four-digit
		// year, as the screen's date line shows it.
		return new SimpleDateFormat("MMM dd, yyyy").format(daysFromNow(offset));
	}

	@After
	public void stopServer() {
		// @After runs even when serve threw, so the server may be missing.
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void showsTheTrophysMatchesWithDayNamesAndFlags() throws Exception {
		// Half a day from now, a minute back towards now: still today, but on the other side of noon.
		Calendar acrossNoon = Calendar.getInstance();
		boolean morning = acrossNoon.get(Calendar.AM_PM) == Calendar.AM;
		// 719 minutes is 11h59: 08:00 becomes 19:59 and 15:00 becomes 03:01, so the time always
		// stays within today.
		acrossNoon.add(Calendar.MINUTE, morning ? 719 : -719);
		// The trophy 8 row is filtered out by the server, leaving 4 rows. The assertions show that
		// the list keeps the data order, not date order.
		server = serve("7\t" + day(1, "2:30:00 PM") + "\t1st ODI\tEden Gardens\t1\tIND\t5\tENG",
				"8\t" + day(1, "9:00:00 AM") + "\tOther trophy\tElsewhere\t3\tSA\t4\tZIM",
				"7\t" + day(2, "9:05:00 AM") + "\t2nd ODI\tWankhede\t44\tUAE\t99\tXYZ",
				"7\t" + day(-10, "11:00:00 AM") + "\tWarm-up\tThe Nets\t2\tAUS\t11\tNZ",
				"7\t" + new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US).format(acrossNoon.getTime()) + "\tFinal\tLord's\t5\tENG\t2\tAUS");
		MatchList screen = Start.openMatchList("7", "Test Trophy");

		assertEquals("Test Trophy", text(screen.findViewById(R.id.matchListTitle)));
		ListView list = screen.findViewById(R.id.listview_matchlist);
		assertEquals(4, list.getAdapter().getCount());

		View row = list.getAdapter().getView(0, null, list);
		// 2:30 PM is shown in 24-hour form as 14:30 GMT.
		assertEquals("Tomorrow, " + shown(1) + " (14:30 GMT)", text(row.findViewById(R.id.txtScheduleDate)));
		assertEquals("1st ODI", text(row.findViewById(R.id.txt_scheduletitle)));
		assertEquals("Eden Gardens", text(row.findViewById(R.id.txtSchedulePlace)));
		assertEquals("IND", text(row.findViewById(R.id.txtTeamAName)));
		assertEquals("ENG", text(row.findViewById(R.id.txtTeamBName)));
		assertEquals("india", flag(row.findViewById(R.id.imgLeft)));
		assertEquals("england", flag(row.findViewById(R.id.imgRight)));

		row = list.getAdapter().getView(1, row, list);
		assertEquals("day after Tomorrow, " + shown(2) + " (09:05 GMT)", text(row.findViewById(R.id.txtScheduleDate)));
		assertEquals("uae", flag(row.findViewById(R.id.imgLeft)));
		// Team 99 has no flag of its own, so the placeholder drawable is used.
		assertEquals("emptyflag", flag(row.findViewById(R.id.imgRight)));

		row = list.getAdapter().getView(2, row, list);
		String weekday = new SimpleDateFormat("EEEE").format(daysFromNow(-10));
		// A date ten days back is named by its weekday rather than by a relative word.
		assertEquals(weekday + ", " + shown(-10) + " (11:00 GMT)", text(row.findViewById(R.id.txtScheduleDate)));
		assertEquals("The Nets", text(row.findViewById(R.id.txtSchedulePlace)));

		row = list.getAdapter().getView(3, row, list);
		String day = morning ? "Today" : new SimpleDateFormat("EEEE").format(acrossNoon.getTime());
		// In the afternoon the row lies earlier today and is named by its weekday; only the prefix
		// is compared, since the time part depends on the clock.
		assertTrue(text(row.findViewById(R.id.txtScheduleDate)).startsWith(day + ", " + shown(0)));

		RoboMenu menu = new RoboMenu(screen);
		assertTrue(screen.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals("Settings", menu.getItem(0).getTitle().toString());
	}

	@Test
	public void aFailedFetchShowsAnEmptyList() throws Exception {
		server = serve();
		// The proxy properties still name the stopped port, so the fetch fails.
		server.stop(0);
		MatchList screen = Start.openMatchList("7", "Test Trophy");

		assertEquals(0, ((ListView) screen.findViewById(R.id.listview_matchlist)).getAdapter().getCount());
	}

	@Test
	public void leavingWhileLoadingClosesTheDialogAndDropsTheFetch() throws Exception {
		server = serve();
		CountDownLatch fetchHeld = new CountDownLatch(1);
		// This blocking task is queued first on the serial executor, so the screen's fetch waits
		// behind it and the loading dialog is still up.
		AsyncTask.SERIAL_EXECUTOR.execute(new FutureTask<Void>(() -> {
			fetchHeld.await();
			return null;
		}));
		ActivityController<MatchList> screen = Robolectric.buildActivity(MatchList.class).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// The screen is destroyed before the fetch is released, so the fetch completes after the
		// screen is gone.
		screen.destroy();
		fetchHeld.countDown();
		assertFalse(dialog.isShowing());
		Start.finishTasks();
		// With no adapter set, the result that arrived after destroy was discarded.
		assertNull(((ListView) screen.get().findViewById(R.id.listview_matchlist)).getAdapter());
	}

	@Test
	public void daysBetweenCountsMidnightsAndGives100UnlessStartIsEarlier() {
		Date mondayMorning = new GregorianCalendar(2026, Calendar.DECEMBER, 14, 8, 0).getTime();
		Date mondayEvening = new GregorianCalendar(2026, Calendar.DECEMBER, 14, 20, 0).getTime();
		Date mondayNight = new GregorianCalendar(2026, Calendar.DECEMBER, 14, 23, 0).getTime();
		Date tuesdayEarly = new GregorianCalendar(2026, Calendar.DECEMBER, 15, 1, 0).getTime();
		Date fridayEarly = new GregorianCalendar(2026, Calendar.DECEMBER, 18, 1, 0).getTime();

		// Counting midnights crossed, 23:00 to 01:00 gives 1, and Monday to Friday gives 4.
		assertEquals(1, MatchList.daysBetween(mondayNight, tuesdayEarly));
		assertEquals(4, MatchList.daysBetween(mondayNight, fridayEarly));
		assertEquals(0, MatchList.daysBetween(mondayMorning, mondayEvening));
		// An equal or later start gives 100, not 0 or a negative number.
		assertEquals(100, MatchList.daysBetween(mondayMorning, mondayMorning));
		assertEquals(100, MatchList.daysBetween(tuesdayEarly, mondayNight));
	}
}

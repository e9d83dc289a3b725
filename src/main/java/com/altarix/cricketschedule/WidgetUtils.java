/*
 * Holds a custom intent action string for widget updates.
 */
package com.altarix.cricketschedule;

public class WidgetUtils {

static final String WIDGET_UPDATE_ACTION = "com.altarix.intent.action.UPDATE_WIDGET";

}

package com.Zaltalin.TgApp.Reservas;

/**
 * A booked class as a calendar event: its title and its start and end, in milliseconds.
 */
public class SendCalendarData {
    private final String title;
    private final long beginTime;
    private final long endTime;

    public SendCalendarData(String title, long beginTime, long endTime) {
        this.title = title;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }
}

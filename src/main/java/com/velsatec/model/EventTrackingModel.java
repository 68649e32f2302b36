/*
 * Tracking payload parsed from the EVENT_TRACKING message. JsbCaller passes eventType as the event
 * name and dataJson, still a string, as the data.
 */
package com.velsatec.model;

public class EventTrackingModel {
	private String eventType;
	private String dataJson;

	EventTrackingModel(String etype, String dataJson) {
		this.eventType = etype;
		this.dataJson = dataJson;
	}

	public String getDataJson() {
		return dataJson;
	}
	public String getEventType() {
		return eventType;
	}
	public void setDataJson(String dataJson) {
		this.dataJson = dataJson;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
}

package com.dorratia.cdk;

/**
 * A custom event; its point name is sent as the report's data type.
 */
public class EventInfo {
    String pointName;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    @Override
    public String toString() {
        return "EventInfo{" +
                "pointName='" + pointName + '\'' +
                '}';
    }
}

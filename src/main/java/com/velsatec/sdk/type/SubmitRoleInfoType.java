/*
 * Maps role-reporting events to fixed integer codes 1 to 5 and back; fromValue scans the constants
 * and rejects any code without a match.
 */
package com.velsatec.sdk.type;

public enum SubmitRoleInfoType {
    ENTER_GAME(1),
    CREATE_ROLE(2),
    ROLE_INFO(3),
    ROLE_LEVEL_UP(4),
    EXIT(5);

    private int value;

    private SubmitRoleInfoType() {
        this.value = ordinal();
    }

    private SubmitRoleInfoType(int value) {
        this.value = value;
    }

    public static SubmitRoleInfoType fromValue(int value) {
        for (SubmitRoleInfoType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        // Codes outside 1 to 5, such as 0 or 6, end here.
        throw new IllegalArgumentException("Invalid value: " + value);
    }

    public int getValue() {
        return this.value;
    }
}

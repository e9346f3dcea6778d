package com.lanvelor.fnsdk.tool.fk;

public final class R {

	public static final class string {
		public static final int hours_ago = 0x7f050095;
		public static final int just_now = 0x7f050097;
		public static final int minutes_ago = 0x7f0500b8;
	}
}

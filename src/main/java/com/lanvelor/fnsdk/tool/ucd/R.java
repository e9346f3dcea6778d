package com.lanvelor.fnsdk.tool.ucd;

public final class R {

	private R() {}
	
	/**
	 * 布局文件
	 * 
	 */
	public static final class layout {
		public static int fnsdk_demo_activity_main1 = 2130903041;
		
		private layout() {}
	}
	

	/**
	 * 布局中的资源ID
	 * 
	 */
	public static final class id {
		public static int fn_btn_login = 2130837542;
		public static int fn_btn_getCfgData = 2130837528;

		private id() {}
	}
	/**
	 * xml文件
	 */
	public static final class xml {
		public static int network_security_config = 2131099649;

		private xml() {}
	}

}

package secondaryMenu;

/** 登陆礼包 */
public class Charging_010 {
	/** 登陆礼包是否开放 */
	public static boolean isGet=false;
	/** 上次领取登陆礼包的日期（月中的第几天） */
	public static int saveDate=0;
}

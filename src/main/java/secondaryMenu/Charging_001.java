package secondaryMenu;

/** VIP */
public class Charging_001 {
	/** 是否已购买VIP */
	public static boolean isBuy=false;
}

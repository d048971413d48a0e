/*
 * Keeps the player's save in static fields, loads them from the private SharedPreferences file
 * "galmeto" in initSaveData and writes every field back in saveRMS. initSaveData must run first,
 * because saveRMS, and every setter through it, dereferences rms. Each setter changes one field
 * and saves at once. Loading and saving also carry the VIP and login-gift flags of Charging_001
 * and Charging_010.
 */
package galmeto;

import android.content.Context;
import android.content.SharedPreferences;

import secondaryMenu.Charging_001;
import secondaryMenu.Charging_010;

/** 存档，保存在SharedPreferences中 */
public class SaveData {
	private static final String RMS_NAME="galmeto";
	private static SharedPreferences rms;

	public static boolean isCL=false;
	public static boolean isCL2=false;
	public static boolean isCL3=false;
	public static boolean isCL4=false;
	public static boolean isCL5=false;
	public static boolean isCL6=false;

	static int gold;
	static byte vipLv;
	static int recruitTickets;
	static int godWrathTickets;
	static int reviveTickets;
	static int playCount;
	/** 6个角色的等级 */
	static int[] heroLevel=new int[6];
	static int selectedHero;
	static boolean isUnlimitedBossRush;
	static boolean isOriginal;

	/** 读取存档 */
	public static void initSaveData(Context context){
		rms=context.getSharedPreferences(RMS_NAME, Context.MODE_PRIVATE);
		gold=rms.getInt("gold", 0);
		// vipLv is stored as an int and narrowed back to a byte when loaded.
		vipLv=(byte)rms.getInt("vipLv", 0);
		recruitTickets=rms.getInt("recruitTickets", 0);
		godWrathTickets=rms.getInt("godWrathTickets", 0);
		reviveTickets=rms.getInt("reviveTickets", 0);
		playCount=rms.getInt("playCount", 0);
		for(int i=0; i<heroLevel.length; ++i){
			// Keys run from heroLevel0 to heroLevel5, and a missing level defaults to 1, not 0.
			heroLevel[i]=rms.getInt("heroLevel"+i, 1);
		}
		selectedHero=rms.getInt("selectedHero", 0);
		isUnlimitedBossRush=rms.getBoolean("isUnlimitedBossRush", false);
		isOriginal=rms.getBoolean("isOriginal", false);
		// isBuy has no key of its own; it is derived from vipLv, so any level above 0 counts as
		// bought.
		Charging_001.isBuy=vipLv>0;
		Charging_010.isGet=rms.getBoolean("isGet", false);
		Charging_010.saveDate=rms.getInt("saveDate", 0);
	}

	/** 保存存档 */
	public static void saveRMS(){
		SharedPreferences.Editor editor=rms.edit();
		editor.putInt("gold", gold);
		editor.putInt("vipLv", vipLv);
		editor.putInt("recruitTickets", recruitTickets);
		editor.putInt("godWrathTickets", godWrathTickets);
		editor.putInt("reviveTickets", reviveTickets);
		editor.putInt("playCount", playCount);
		for(int i=0; i<heroLevel.length; ++i){
			editor.putInt("heroLevel"+i, heroLevel[i]);
		}
		editor.putInt("selectedHero", selectedHero);
		editor.putBoolean("isUnlimitedBossRush", isUnlimitedBossRush);
		editor.putBoolean("isOriginal", isOriginal);
		editor.putBoolean("isGet", Charging_010.isGet);
		editor.putInt("saveDate", Charging_010.saveDate);
		// commit writes synchronously, so the save is on disk before saveRMS returns.
		editor.commit();
	}

	/** 在现有基础上增加阳光 */
	public static void setGold_existingBasis(int n){
		gold+=n;
		saveRMS();
	}

	/**
	 * Despite the set name, adds n to the current count rather than replacing it, as the other
	 * ticket setters do.
	 */
	public static void setRecruitTickets(int n){
		recruitTickets+=n;
		saveRMS();
	}

	public static void setGodWrathTickets(int n){
		godWrathTickets+=n;
		saveRMS();
	}

	public static void setReviveTickets(int n){
		reviveTickets+=n;
		saveRMS();
	}

	/** 角色升一级 */
	public static void setHeroLevelUp(int hero){
		// hero must be 0 to 5, or the increment throws ArrayIndexOutOfBoundsException before
		// anything is saved.
		heroLevel[hero]++;
		saveRMS();
	}

	public static int getSelectedHeroNumber(){
		return selectedHero;
	}

	public static void setViplv(){
		// Sets level 1 rather than raising it; Charging_001.isBuy follows from vipLv only the next
		// time initSaveData runs.
		vipLv=1;
		saveRMS();
	}

	public static void setUnlimitedBossRushTickets(){
		isUnlimitedBossRush=true;
		saveRMS();
	}

	public static void resetPlayCount(){
		playCount=0;
		saveRMS();
	}

	/** 正版 */
	public static void setOriginal(){
		isOriginal=true;
		saveRMS();
	}
}

/*
 * Runs the paid-item flow, tracking one purchase at a time through the shared fields smsIndex and
 * runSMS. sendSMS stores the chosen item code and sets the busy flag, then asks MainActivity to
 * show the confirmation dialog. The outcome comes back later through paySuccess, payFailed or
 * payCancel, which all read the same smsIndex and clear runSMS. paySuccess grants the item through
 * SaveData. For most items, all three callbacks also reset MyState's third state, so sendSMS must
 * always run before any callback.
 */
package galmeto;

import android.text.format.Time;

import playing.MyGame;

import secondaryMenu.Charging_001;
import secondaryMenu.Charging_010;

public class Charging {
	//资费描述，下标与smsIndex对应
	public static String[] strRecharge = new String[]{
		"开启后续关卡以及BOSS超决战模式",//0
		"任务奖励双倍、登陆奖励双倍、太阳掉落双倍",//1
		"兑换100000阳光",//2
		"10个复活道具、10个招募小伙伴道具、10个玉米核弹",//3
		"10个招募小伙伴道具",//4
		"10个玉米核弹道具",//5
		"10个复活重生道具",//6
		"复活6个角色并且继续游戏",//7
		"单个角色人物连升5级",//8	
		"完全开启BOSS超决战模式，无需时间等待",//9
		"",//10
		
	};
	/**短信数据 下标与smsIndex对应*/
	static String[] smsData =  new String[]{
		"144047",//0
		"144048",//1
		"144049",//2
		"144050",//3
		"144051",//4
		"144052",//5
		"144053",//6
		"144054",//7
		"144055",//8
		"144056",//9
		"5005122",//10
	};
	/**
	 * Set by sendSMS and cleared only by the three callbacks, so while a purchase is pending every
	 * further sendSMS call is ignored.
	 */
	static boolean runSMS = false;//是否在运行短信程序


	public static final byte RECHARGE_ACTIVE = 0;
	
	public static final byte RECHARGE_VIP=1;
	public static final byte RECHARGE_GOLD=2;
	public static final byte RECHARGE_ITEM_SET=3;
	public static final byte RECHARGE_RECRUIT_TICKETS=4;
	public static final byte RECHARGE_GOD_WRATH_TICKETS=5;
	public static final byte RECHARGE_REVIVE_TICKETS=6;
	/**
	 * Out of numeric order; code 12 selects slot 12 of MainActivity's name and message arrays (the
	 * single-revive item).
	 */
	public static final byte RECHARGE_REVIVE_TICKETS2=12;
	
	public static final byte RECHARGE_REVIVE=7;
	public static final byte RECHARGE_LV_UP=8;
	public static final byte RECHARGE_UNLOCK_BOSS_RUSH=9;
	public static final byte RECHARGE_ITEM_SET_02=10;
	public static final byte RECHARGE_LAND=11;

	/**
	 * Written by sendSMS and read by the dialog handler and the callbacks, so it always names the
	 * most recent accepted request.
	 */
	public static byte smsIndex=RECHARGE_ACTIVE;
	
	/**发送短信
	 * @param smsIndex 发送具体短信下标 
	 * */
	public static void sendSMS(byte smsIndex) {
		
		// A request made while another is pending is dropped without notice.
		if (runSMS == false) {
			
			// These flag resets happen before payment, and paySuccess later reads isCL2 and isCL6
			// for the same items.
			if(smsIndex==Charging.RECHARGE_GOLD){
				SaveData.isCL2=false;
			}
			if(smsIndex==Charging.RECHARGE_ITEM_SET_02){
				SaveData.isCL3=false;
				SaveData.isCL6=false;
			}
			
			runSMS = true;
			// Must be stored before MainActivity.sendSMS, because the dialog handler reads it to
			// pick the title and message.
			Charging.smsIndex = smsIndex;

			MainActivity.sendSMS();
		}
	}
	/**短信发送结果反馈 */
	public static void getMessageCallBack(int result, String smsCode) {
	}

	/**
	 * 充值成功，给予购买道具 
	 */
	public static void paySuccess() {
		// Switches on the static smsIndex rather than a parameter, so it grants whatever the last
		// accepted sendSMS requested.
		switch (smsIndex) {
		
		// 购买VIP 保存VIP状态
		case RECHARGE_VIP: {
			SaveData.setViplv();
			if(Charging_001.isBuy==false){
				// The ternary only runs when isBuy is false, so it always sets it to true.
				Charging_001.isBuy=Charging_001.isBuy?false:true;
			}
			
		}
			
			break;
		// 购买阳光 
		case RECHARGE_GOLD: {
			// sendSMS cleared isCL2 for this item, so isCL changes here only if isCL2 was set
			// again before success arrived.
			if(SaveData.isCL2&&SaveData.isCL==false)SaveData.isCL=SaveData.isCL?false:true;
			SaveData.setGold_existingBasis(100000);
		}
			break;
		// 购买道具组  十个复活道具、十个招募小伙伴道具、十个玉米核弹道具 
		case RECHARGE_ITEM_SET:
		case RECHARGE_ITEM_SET_02:	
		{
			// Both bundle codes share this block; code 10 grants 30 of each ticket plus 500000
			// gold and resets the play count, while code 3 grants 10 of each.
			if(smsIndex==RECHARGE_ITEM_SET_02){
				if(SaveData.isCL6&&SaveData.isCL5==false)SaveData.isCL5=SaveData.isCL5?false:true;
				SaveData.setRecruitTickets(30);
				SaveData.setGodWrathTickets(30);
				SaveData.setReviveTickets(30);
				SaveData.setGold_existingBasis(500000);
				SaveData.resetPlayCount();
			}else{
				SaveData.setRecruitTickets(10);
				SaveData.setGodWrathTickets(10);
				SaveData.setReviveTickets(10);
			}
		}
			break;
		// 十个招募小伙伴道具
		case RECHARGE_RECRUIT_TICKETS:
			SaveData.setRecruitTickets(10);
			break;
		// 十个玉米核弹道具 
		case RECHARGE_GOD_WRATH_TICKETS:
			SaveData.setGodWrathTickets(10);
			break;
		// 十个复活重生道具
		case RECHARGE_REVIVE_TICKETS:
			SaveData.setReviveTickets(10);
			break;
		// 复活6个角色并且继续游戏
		case RECHARGE_REVIVE:
			MyGame.setrevive();
			break;
		// 单个角色人物连升5级 
		case RECHARGE_LV_UP:		
			// Called five times on the currently selected hero, one call per level, for the five
			// levels the item describes.
			SaveData.setHeroLevelUp(SaveData.getSelectedHeroNumber());
			SaveData.setHeroLevelUp(SaveData.getSelectedHeroNumber());
			SaveData.setHeroLevelUp(SaveData.getSelectedHeroNumber());
			SaveData.setHeroLevelUp(SaveData.getSelectedHeroNumber());
			SaveData.setHeroLevelUp(SaveData.getSelectedHeroNumber());
			if(SaveData.isCL4==false)SaveData.isCL4=SaveData.isCL4?false:true;
			break;
		// 开启BOSS,无限
		case RECHARGE_UNLOCK_BOSS_RUSH:
			SaveData.setUnlimitedBossRushTickets();
			break;
		//登陆礼包
		case RECHARGE_LAND:
		{
			SaveData.setRecruitTickets(1);
			SaveData.setGodWrathTickets(1);
			SaveData.setReviveTickets(1);
			Charging_010.isGet=false;
			// Stores today's day of month so that MainActivity.onCreate can reopen the login gift
			// when the day differs; this is the only branch that saves with saveRMS.
			Time s=new Time();
			s.setToNow();
			Charging_010.saveDate=s.monthDay;
			SaveData.saveRMS();
			break;
			
		}
		case RECHARGE_REVIVE_TICKETS2:{
			SaveData.setReviveTickets(1);
		}
		break;
		//开启后续关卡以及BOSS超决战模式
		case RECHARGE_ACTIVE:
		{
			MyState.setFirstState((byte) 0);
			SaveData.setOriginal();
			break;
		}

		}

		// Cleared only after the grant has run, so a new purchase cannot begin mid-grant.
		runSMS = false;
		// The three single-ticket packs and bundle code 10 leave the third state alone; bundle 10
		// resets it only when the first state is nonzero, as checked next.
		if(smsIndex!=RECHARGE_RECRUIT_TICKETS&&smsIndex!=RECHARGE_REVIVE_TICKETS&&smsIndex!=Charging.RECHARGE_GOD_WRATH_TICKETS&&smsIndex!=RECHARGE_ITEM_SET_02)MyState.setThirdState((byte) 0);
		if(smsIndex==RECHARGE_ITEM_SET_02&&MyState.getFirstState()!=0){
			MyState.setThirdState((byte) 0);
		}
	}

	/**
	 * 充值失败 
	 */
	public static void payFailed() {
		// Same busy-flag and menu reset as success, but nothing is granted.
		runSMS = false;
		if(smsIndex!=RECHARGE_RECRUIT_TICKETS&&smsIndex!=RECHARGE_REVIVE_TICKETS&&smsIndex!=Charging.RECHARGE_GOD_WRATH_TICKETS&&smsIndex!=RECHARGE_ITEM_SET_02)MyState.setThirdState((byte) 0);
	}

	/**
	 * 取消充值 
	 */
	public static void payCancel() {
		// Reached from the dialog's cancel button; clearing runSMS lets the next sendSMS go
		// through.
		runSMS = false;
		if(smsIndex!=RECHARGE_RECRUIT_TICKETS&&smsIndex!=RECHARGE_REVIVE_TICKETS&&smsIndex!=Charging.RECHARGE_GOD_WRATH_TICKETS&&smsIndex!=RECHARGE_ITEM_SET_02)MyState.setThirdState((byte) 0);
	}
}

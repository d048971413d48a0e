/*
 * Hosts the game screen and wires up payment. onCreate sets up a full-screen window that keeps the
 * screen on, initialises state and achievements once per process, then tools, save data and the
 * MyCanvas view. It also starts OPayUtil, whose completion message fills sanWangSwitch, sets
 * isCUCC from the SIM's IMSI prefix, and reopens the daily login gift on a new day. sendSMS posts
 * to SmsDialogHandler, which shows a dialog built from strRechargeName and strRechargeMessage.
 * Confirming that dialog calls paySanWang, which hands a pay index and MyOPayListener to
 * OPayUtil.pay.
 */
package galmeto;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.opay.android.sdk.OPayUtil;

import dxGame.DxTools;

import secondaryMenu.Charging_010;

public class MainActivity extends Activity {
	public static MainActivity instance;
	private static Context myContext;
	public static Vibrator vibrator;
	private MyCanvas myCanvas;
	private static boolean isOpen=true;
	public static Activity activity;
	public static final String QuDaoID="10";
	public static final boolean ISFREE=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initActivity();
		instance=this;
		myContext=this;
		// isOpen is static, so re-creating the activity in the same process skips this one-time
		// setup.
		if(isOpen){
			MyState.initAllState();
			MyAchievement.initAchievement();
			isOpen=false;
		}
		initDatas();
		myCanvas=new MyCanvas(this);
		setContentView(myCanvas);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		DxTools.logD("onCreate...");
		activity=this;
		
		//初始化三网短代回调监听
		OPayUtil.init(this, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					DxTools.logD("初始化完成！");
					
					// A switch value of "0" becomes true; any other string becomes false.
					for(int i=0; i<sanWangSwitch.length; ++i){
						DxTools.logD("开关"+(i+1)+"："+OPayUtil.getSwitch(i));
						sanWangSwitch[i]=OPayUtil.getSwitch(i).equals("0");
					}
					break;
				}
			}
		});

		//根据运营商判断是否为联通卡
		String providers=getProvidersName(myContext);
		DxTools.logD("providers : "+providers);
		// Exact string match against the name getProvidersName returns for IMSI prefix 46001;
		// every other result leaves isCUCC false.
		if(providers.equals("中国联通")){
			isCUCC=true;
		}
		
		//新的一天重新开放登陆礼包
		Time t=new Time();
		t.setToNow();
		// Only the day of month is compared; for example, a saveDate of 5 with today's date 6
		// reopens the gift, and the gift stays closed while the day still matches.
		int s=t.monthDay;
		DxTools.logD("日期 : "+s);
		if(!Charging_010.isGet && s!=Charging_010.saveDate){
			Charging_010.isGet=Charging_010.isGet?false:true;
		}

	}

	private void initActivity(){
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// requestWindowFeature has to run before any content view is set, which is why
		// initActivity is called first in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics out=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(out);
		// Passes the display's pixel width and height to DxTools.
		DxTools.initConstantData(out.widthPixels, out.heightPixels);
	}
	private void initDatas(){
		DxTools.initDxTools(this);
		SaveData.initSaveData(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		DxTools.logD("onResume...");
	}

	@Override
	protected void onStart() {
		super.onStart();
		DxTools.logD("onStart...");
	}

	@Override
	protected void onPause() {
		// The canvas is paused before the activity pause proceeds.
		myCanvas.setGamePause();
		super.onPause();
		DxTools.logD("onPause...");
	}

	@Override
	protected void onStop() {
		super.onStop();
		DxTools.logD("onStop...");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DxTools.logD("onDestroy...");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		DxTools.logD("onRestart...");
	}
	
	/**
	 * Only posts an empty message; the dialog itself is built in SmsDialogHandler.handleMessage.
	 */
	public static void sendSMS(){
		sendMessage.sendEmptyMessage(0);
	}
	
	private static final boolean flog_log=true;
	/**
	 * Holds one flag per switch, written index by index when OPayUtil reports init done (message
	 * 1).
	 */
	public static boolean[] sanWangSwitch=new boolean[12];
	public static boolean isCUCC=false;
	static Handler sendMessage=new SmsDialogHandler();

	/**
	 * Read at position smsIndex - 1, so RECHARGE_GOLD (2) sends "1".
	 */
	private static final String[] payIndex={
		"0",
		"1",
		"2",
		"3",
		"4",
		"5",
		"6",
		"7",
		"8",
		"9",
		"10",
		"11"
	};
	
	private static final String[] payIndex2={
		"0",
		"1",
		"2",
		"3",
		"4",
		"5",
		"6",
		"7",
		"8",
		"9",
		"10",
		"11"
	};
	static void paySanWang(){
		DxTools.logD("pay paySanWang()");
		// isCUCC chooses between the two tables; both use the same smsIndex - 1 offset.
		OPayUtil.pay(isCUCC?payIndex2[Charging.smsIndex-1]:payIndex[Charging.smsIndex-1], MainActivity.instance, new MyOPayListener());
		DxTools.logD("pay paySanWang() over");
	}

	static Handler sendMessage2=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			pppp2();
		}
	};
	private static void pppp2(){
	}

	/**
	 * Indexed directly by smsIndex, so slot 0 is empty and slot 12 serves
	 * RECHARGE_REVIVE_TICKETS2.
	 */
	static String[] strRechargeName=new String[]{
		"",
		"尊享VIP，土豪的享受",
		"100000阳光，超值给力！",
		"五折！道具大团购",
		"招募小伙伴道具",
		"玉米核弹",
		"强力复活道具",
		"立即复活战斗无止境",
		"连升5级，火力全开",
		"无限畅玩超决战模式",
		"暴爽无敌大礼包",
		"登陆礼包",
		"一个强力复活道具"
		
	};
	/**
	 * Same indexing as strRechargeName; each entry is the dialog body that shows the price.
	 */
	static String[] strRechargeMessage = new String[]{
		"",
		"立即获得任务奖励双倍、登陆奖励双倍、太阳掉落双倍，仅需29.00元，即可拥有！",
		"立即获得100000阳光，仅需20.00元，即可拥有！",
		"立即获得10个复活道具、10个招募小伙伴道具、10个玉米核弹，仅需15.00元，即可拥有！",
		"立即获得10个招募小伙伴道具，仅需8.00元，即可拥有！",
		"立即获得10个玉米核弹道具，仅需8.00元，即可拥有！",
		"立即获得10个复活重生道具，仅需6.00元，即可拥有！",
		"马上复活6个角色并且继续游戏，仅需10.00元，即可拥有！",
		"立即获得单个角色人物连升5级，仅需15.00元，即可拥有！",
		"立即获得完全开启BOSS超决战模式，无需时间等待，仅需10.00元，即可拥有！",
		"立即获得30个复活道具、30个招募小伙伴道具、30个玉米核弹、500000阳光，仅需25.00元，即可拥有！",
		"立即获得1个复活道具、1个招募小伙伴道具、1个玉米核弹，仅需0.10元！",
		"立即获得1个复活道具，仅需1.00元！"
	};
	
	/**
	 * Returns "unkwon" when the IMSI is null, and an empty string when no listed prefix matches.
	 */
	private String getProvidersName(Context context) {
		String ProvidersName = "";
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String IMSI = telephonyManager.getSubscriberId();
		DxTools.logD("IMSI : " + IMSI);
		if (IMSI == null) {
			ProvidersName = "unkwon";
		} else if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
			ProvidersName = "中国移动";
		} else if (IMSI.startsWith("46001")) {
			ProvidersName = "中国联通";
		} else if (IMSI.startsWith("46003") || IMSI.startsWith("46011")) {
			ProvidersName = "中国电信";
		}
		return ProvidersName;
	}
}

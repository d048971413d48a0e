/*
 * Two state bytes shared across the game; initAllState returns both to 0, and only firstState has
 * a getter.
 */
package galmeto;

public class MyState {
	static byte firstState;
	static byte thirdState;

	/** 所有状态回到初始 */
	public static void initAllState(){
		firstState=0;
		thirdState=0;
	}

	public static byte getFirstState(){
		return firstState;
	}

	public static void setFirstState(byte state){
		firstState=state;
	}

	public static void setThirdState(byte state){
		thirdState=state;
	}
}

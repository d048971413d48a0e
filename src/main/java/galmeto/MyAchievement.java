/*
 * Holds achieved achievement ids in a static list that initAchievement empties.
 */
package galmeto;

import java.util.Vector;

public class MyAchievement {
	/** 已达成的成就 */
	static Vector<Integer> achieved=new Vector<Integer>();

	/** 重新开始成就记录 */
	public static void initAchievement(){
		achieved.clear();
	}
}

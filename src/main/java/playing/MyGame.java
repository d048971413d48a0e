/*
 * Shared play state: a pause flag and six death flags, which setrevive clears together to resume
 * play.
 */
package playing;

public class MyGame {
	/** 游戏是否暂停 */
	public static boolean isPause=false;
	/** 6个角色是否阵亡 */
	public static boolean[] isDead=new boolean[6];

	/** 复活6个角色并且继续游戏 */
	public static void setrevive(){
		for(int i=0; i<isDead.length; ++i){
			isDead[i]=false;
		}
		isPause=false;
	}
}

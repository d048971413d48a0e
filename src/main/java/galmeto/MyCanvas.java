/*
 * Full-screen View; setGamePause only raises MyGame.isPause, which MyGame.setrevive clears again.
 */
package galmeto;

import android.content.Context;
import android.view.View;

import playing.MyGame;

/** 游戏全屏画布 */
public class MyCanvas extends View {
	public MyCanvas(Context context) {
		super(context);
	}

	/** 暂停游戏 */
	public void setGamePause(){
		MyGame.isPause=true;
	}
}

// Stand-in for MonoGame: the activity a game derives from; the game view and its drawing are not rebuilt.
package microsoft.xna.framework;

public class AndroidGameActivity
	extends android.app.Activity
{
}

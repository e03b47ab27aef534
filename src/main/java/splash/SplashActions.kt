package splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation2.ControllerSetter
import session.TokenStore

/** The whole root graph: popping it inclusive leaves only the screen navigated to. */
val ExploreRoute: String get() = ControllerSetter.root.route

/** Keeps the signed-in user's token where the tour SDK reads its key. */
fun copyDeviceId(context: Context, id: String) = TokenStore.save(context, id)

/** Opens the app's page in the store. */
fun Context.openStore() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    else startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

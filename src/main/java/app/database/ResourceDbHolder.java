/*
 * Only constructs a WsQueueDatabaseHelper from the given context and exposes it as a public field.
 */
package app.database;

import android.content.Context;

public class ResourceDbHolder {

	public WsQueueDatabaseHelper helper;

	public ResourceDbHolder(Context context) {
		helper = new WsQueueDatabaseHelper(context);
	}

}

/*
 * Receives the result of a JavaScript evaluation, casts it to String and then drops it.
 */
package app.feed.ui;

import android.webkit.ValueCallback;

public class JsResultCallback implements ValueCallback {

		public JsResultCallback(ScreenFragment screen){
			
		}
		
        @Override
        public void onReceiveValue(Object value) {
               String text =(String) value;
        }
	}

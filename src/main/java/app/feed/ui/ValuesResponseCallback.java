/*
 * Retrofit callback that reads a usage response for HourSpentFragment. It hides the fragment's pie
 * loading bar once the call ends, whether the call fails, returns an error status, or succeeds. On
 * success the body is parsed as JSON, and each key under data.values is passed through
 * toDisplayDate into the last-used label.
 */
package app.feed.ui;

import android.view.View;

import app.gdx.helpers.ViewHelper;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValuesResponseCallback implements Callback<ResponseBody> {

        public final HourSpentFragment holder;

        public ValuesResponseCallback(HourSpentFragment hourSpentFragment) {
            holder = hourSpentFragment;
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            t.getMessage();
            // A network failure only hides the bar, and the label keeps its previous text.
            HourSpentFragment.getPieLoadingBar(holder).setVisibility(View.GONE);
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.isSuccessful()) {
                try {
                    // Any of these cases lands in the JSONException catch: a malformed body, or a
                    // missing data or values object. The label is then left unchanged, but the bar
                    // is still hidden below.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    JSONObject subobject = jsonObject.getJSONObject("data");
                    JSONObject subsubobject = subobject.getJSONObject("values");
                    subsubobject.toString();
                    Iterator<String> temp = subsubobject.keys();
                    // Each key overwrites the label, so the last key the iterator yields is the
                    // one shown. For example, keys a, b, c leave toDisplayDate(c) shown. With no
                    // keys, the label keeps its old text.
                    while (temp.hasNext()) {
                        String key = temp.next();
                        "key:".concat(key).concat(" :").concat(((JSONObject) subsubobject.get(key)).toString());
                        holder.lastUsedOnView.setText(HourSpentFragment.toDisplayDate(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ViewHelper.newBuilderWithString("success User").append(call.toString()).toString();
            } else {
                ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("failure")," ");
            }
            HourSpentFragment.getPieLoadingBar(holder).setVisibility(View.GONE);
        }
    }

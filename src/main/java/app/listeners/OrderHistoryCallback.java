/*
 * Handles the order-history network reply. On success it parses a JSON array into OrderItem rows,
 * appends them to the history screen's orders list, then builds a new adapter and attaches it to
 * the recycler view. Each path dismisses the loading dialog first if there is one. A blank body or
 * a parse error shows an error alert, network failures go to the shared network error handler, and
 * an unsuccessful HTTP response dismisses the dialog and passes the response to a message helper.
 */
package app.listeners;

import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.model.OrderItem;
import app.core.DeviceSwap;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.ui.adapters.OrderHistoryAdapter;

import com.bradenor.dalbetro.activity.OrderHistory;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryCallback implements Callback<ResponseBody> {
	public final OrderHistory history;
	public final RecyclerView recyclerView;

	public OrderHistoryCallback(OrderHistory history, RecyclerView recyclerView) {
		this.history = history;
		this.recyclerView = recyclerView;
	}

	@Override
	public void onFailure(Call<ResponseBody> call, Throwable t) {
		t.printStackTrace();
		if (history.loadingDialog != null) {
			history.loadingDialog.dismiss();
		}
		ResourceUtil.handleNetworkError(t, history);
	}

	@Override
	public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		if (response.isSuccessful()) {
			String result = null;
			try {
				// Reading the body can throw; result then stays null and leads to the error alert
				// below.
				result = response.body().string();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			if (history.loadingDialog != null) {
				history.loadingDialog.dismiss();
			}
			// A blank body, such as one made only of whitespace, is handled the same as a missing
			// one.
			if (result == null || result.trim().isEmpty()) {
				DeviceSwap.showErrorAlert(history);
			} else {
				try {
					JSONArray array = new JSONArray(result);
					for (int i = 0; i < array.length(); i++) {
						// getString throws if any listed key is absent, which ends the loop and
						// jumps to the catch; items added before that point stay in orders, but no
						// new adapter is set.
						JSONObject obj = array.getJSONObject(i);
						String amount = obj.getString("amount");
						String bankRefNo = obj.getString("bankRefNo");
						String createDate = obj.getString("createDate");
						String id = obj.getString("id");
						String paymentAPIVender = obj.getString("paymentAPIVender");
						String subPlanId = obj.getString("subPlanId");
						String status = obj.getString("status");
						String studentId = obj.getString("studentId");
						@SuppressWarnings("unused")
						String txnId = obj.getString("txnId");
						String orderId = obj.getString("orderId");
						String planName = obj.getString("planName");
						@SuppressWarnings("unused")
						String validity = obj.getString("validity");

						OrderItem item = new OrderItem();
						item.amount = amount;
						item.bankRefNo = bankRefNo;
						item.createDate = createDate;
						item.id = id;
						item.paymentVendor = paymentAPIVender;
						item.subPlanId = subPlanId;
						item.status = status;
						item.studentId = studentId;
						// Each item takes page before the update below, so starting from 1, five
						// orders get 1, 2, 3, 1, 2.
						item.page = history.page;
						item.orderId = orderId;
						item.planName = planName;

						history.orders.add(item);
						// page cycles through 1..3
						if (history.page < 3) {
							history.page += 1;
						} else {
							history.page = 1;
						}

					}
					// The adapter is rebuilt over the whole orders list, which also holds rows
					// from earlier responses, since this code only ever appends to it.
					history.adapter = new OrderHistoryAdapter(history.orders, history);
					RecyclerView.LayoutManager layoutmManager = new LinearLayoutManager(history.getApplicationContext());
					recyclerView.setLayoutManager(layoutmManager);
					recyclerView.setItemAnimator(new DefaultItemAnimator());
					recyclerView.setAdapter(history.adapter);

				} catch (Exception e) {
					ViewHelper.logStringException("buy product exception---->", e);
					DeviceSwap.showErrorAlert(history);
				}
				ViewHelper.logStrings("success User", result);
			}
		} else {
			if (history.loadingDialog != null) {
				history.loadingDialog.dismiss();
			}
			StringBuilder builder = ViewHelper.newBuilderWithString("failure");
			ViewHelper.appendResponseMessage(response, builder, " ");
		}
	}
}

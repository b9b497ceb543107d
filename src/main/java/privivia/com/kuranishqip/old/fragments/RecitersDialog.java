package privivia.com.kuranishqip.old.fragments;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.ArrayList;

import privivia.com.kuranishqip.R;
import privivia.com.kuranishqip.old.Manager;
import privivia.com.kuranishqip.old.PreferenceHelper;
import privivia.com.kuranishqip.old.domain.Reciter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a full-screen dialog that downloads the reciter list as JSON with Volley, lists the
 * reciters' names and lets the user pick one. setValues must be called before the dialog is shown,
 * because the request uses the stored context and a pick calls the stored listener. A successful
 * load fills reciterList and hands that same list to Manager. A pick saves the reciter as Gson
 * JSON through PreferenceHelper, notifies the listener and closes the dialog. A failed request or
 * unparseable response shows a toast and closes the dialog instead.
 */
public class RecitersDialog extends DialogFragment {



    private Context mContext;
    private ListView lvRecituesit;
    private ArrayList<Reciter> reciterList;
    private Gson gson;
    private ReciterClickListener mListener;
    /**
     * Both values are read later, when the view is created and when a reciter is picked, so they
     * must be set before the dialog is shown.
     */
    public void setValues(Context c, ReciterClickListener l) {
        mContext = c;
       mListener=l;
    }


    public interface ReciterClickListener{
        void onReciterClick(Reciter r,int i);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // requestWindowFeature works only before the dialog's content is set, which DialogFragment
        // does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        View rootView = inflater.inflate(R.layout.reciters_dialog, container, false);
        // Created before the request starts so the response handler has a list to fill; each time
        // the view is created, a new list is made.
        reciterList = new ArrayList<>();
        lvRecituesit = rootView.findViewById(R.id.lvRecituesit);
        gson=new Gson();
        getJsonURL();

        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizing happens here, once the dialog window exists, so the dialog fills the screen
            // with a white background.
            dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }


    private void getJsonURL() {

        // A new queue is made for each call, and each callback stops it once its single request
        // has answered.
        RequestQueue queue = Volley.newRequestQueue(mContext);
        // The base URL can be replaced through the "api.base.url" system property; "_english.json"
        // is appended to it in either case.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, System.getProperty("api.base.url", "https://mp3quran.net/api/") + "_english.json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        try {
                            JSONObject resObj = new JSONObject(response);
                            JSONArray array = resObj.optJSONArray("reciters");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = (JSONObject) array.get(i);
                                Reciter reciter = new Reciter(obj);
                                reciterList.add(reciter);
                            }
                            // Manager keeps this same list object, so later changes to reciterList
                            // also appear there.
                            Manager.getInstance().setReciters(reciterList);
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext,
                                    android.R.layout.simple_list_item_1, getNames());
                            lvRecituesit.setAdapter(arrayAdapter);
                            lvRecituesit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // With duplicate names the first match wins, so position may
                                    // differ from the index of r.
                                    Reciter r=getReciterByName(selectedItem);
                                    // Stored as JSON so Utils.getStoredReciter can rebuild the
                                    // reciter and read its server.
                                    String jsonReciter=gson.toJson(r);
                                    PreferenceHelper.setSelectedReciter(mContext,jsonReciter);
                                    mListener.onReciterClick(r,position);
                                    getDialog().dismiss();

                                }
                            });
                        } catch (JSONException e) {
                            // On malformed JSON the dialog closes, as on a failed request.
                            e.printStackTrace();
                            Toast.makeText(mContext, "Deshtoi ti merr Recituesit", Toast.LENGTH_LONG).show();
                            getDialog().dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                Toast.makeText(mContext, "Deshtoi ti merr Recituesit", Toast.LENGTH_LONG).show();
                getDialog().dismiss();
            }
        });
        queue.add(stringRequest);
    }

    /**
     * Returns the names in the order the response listed the reciters.
     */
    public ArrayList<String> getNames() {
        ArrayList<String> list = new ArrayList<>();
        for (Reciter r : reciterList) {
            list.add(r.getName());
        }
        return list;
    }

    /**
     * Scans in list order for an exact name match and returns null if no reciter has that name.
     */
    public Reciter getReciterByName(String name) {
        for (Reciter s : reciterList) {
            if (s.getName().equals(name)) {
                return s;
            }
        }
        return null;
    }
}

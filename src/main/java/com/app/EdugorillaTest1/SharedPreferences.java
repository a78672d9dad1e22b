/*
 * Single shared wrapper over a private preferences file that stores the list of purchase records
 * as one JSON string. addPurchaseData reads the stored list, appends the record parsed from its
 * JSON argument and writes the whole list back.
 */
package com.app.EdugorillaTest1;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPreferences {
    private static final String sharedprfstag = "single_app";
    private static SharedPreferences gardenSharedPrfs;
    private android.content.SharedPreferences appSharedPrefs;
    private android.content.SharedPreferences.Editor prefsEditor;

    private SharedPreferences(Context context) {
        this.appSharedPrefs = context.getSharedPreferences(sharedprfstag,
                Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }

    /**
     * The instance is created on the first call; later calls return that same instance whatever
     * context they pass.
     */
    public static SharedPreferences getsharedPrefInstance(Context context) {
        if(gardenSharedPrfs == null){
            gardenSharedPrfs = new SharedPreferences(context);

        }
        return gardenSharedPrfs;
    }

    public void addPurchaseData(String purchaseData){
        List<PurchaseData> listItems = new ArrayList<>();
        // Gson returns null when nothing has been stored yet, so in that case the list starts
        // empty.
        if(getPurchaseData() != null){
            listItems.addAll(getPurchaseData());
        }
        PurchaseData purchaseData1 = new Gson().fromJson(purchaseData, PurchaseData.class);
        listItems.add(purchaseData1);
        setPurchaseData(listItems);
    }

    public List<PurchaseData> getPurchaseData() {
        Type type = new TypeToken<List<PurchaseData>>(){}.getType();
        return new Gson().fromJson(appSharedPrefs.getString("PURCHASE_DATA", null), type);
    }

    public void setPurchaseData(List<PurchaseData> purchaseData){
        prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString("PURCHASE_DATA", new Gson().toJson(purchaseData));
        // apply commits to memory at once, so a following getPurchaseData sees the new list while
        // the disk write finishes in the background.
        prefsEditor.apply();
    }

}

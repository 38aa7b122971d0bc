package com.jaltelio.novelmax.apputils.nativebooks;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * parseToList makes a fresh Gson for each call and converts a JSON array string into a list of the
 * given class.
 */
public class GsonTransfer {

    /**
     * Returns null for empty text or text that is not a JSON array. Elements that fail to convert
     * are skipped, so the list can be shorter than the array.
     */
    public static <T> List<T> parseToList(String jsonText,Class<T> classOfT){
        if(TextUtils.isEmpty(jsonText)){
            return null;
        }
        Gson gson = new GsonBuilder().create();
        List<T> list = null ;
        try{
            //已经是一个Array Json
            JsonArray jsonArray = new JsonParser().parse(jsonText).getAsJsonArray();
            if (jsonArray!=null){
              list = new ArrayList<>();
              for (JsonElement elem:
                      jsonArray) {
                  try{
                      // Each element converts on its own, so a bad one is logged and skipped. An
                      // array of three whose second element fails gives a list of two.
                      list.add(gson.fromJson(elem,classOfT));
                  }catch (Exception e){
                      e.printStackTrace();
                  }
              }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }
}

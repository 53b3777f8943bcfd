/*
 * A Gson type token whose subclass keeps the full ArrayList<FirstModel> type at runtime, so a JSON
 * array can be deserialized into that list.
 */
package com.hc360.yellowpage.utils;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.FirstModel;

import java.util.ArrayList;

final class FirstModelListType extends TypeToken<ArrayList<FirstModel>> {

}

/*
 * Captures the generic type ArrayList<ChoiceCityEnity> so that Gson can build that list in
 * getChoiceCities.
 */
package com.hc360.yellowpage.utils;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.ChoiceCityEnity;

import java.util.ArrayList;

final class ChoiceCityTypeToken extends TypeToken<ArrayList<ChoiceCityEnity>> {}

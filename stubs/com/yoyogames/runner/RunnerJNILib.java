// Stands in for the game engine's native bridge, which is not rebuilt: it keeps the maps and the
// async events posted to the game, in order, and logs each event.
package com.yoyogames.runner;

import android.util.Log;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RunnerJNILib {
	private static final List<Map<String, Object>> maps = new ArrayList<>();
	/** Each posted event: its type and its map. */
	public static final List<SimpleEntry<Integer, Map<String, Object>>> events = new ArrayList<>();

	public static int jCreateDsMap(Object keys, Object strings, Object values) {
		maps.add(new LinkedHashMap<>());
		return maps.size() - 1;
	}

	public static void DsMapAddString(int map, String key, String value) {
		maps.get(map).put(key, value);
	}

	public static void DsMapAddDouble(int map, String key, double value) {
		maps.get(map).put(key, value);
	}

	public static void CreateAsynEventWithDSMap(int map, int type) {
		events.add(new SimpleEntry<>(type, maps.get(map)));
		Log.i("RunnerJNILib", "async event " + type + " " + maps.get(map));
	}
}

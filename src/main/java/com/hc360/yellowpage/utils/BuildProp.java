/*
 * Reads the system partition's build.prop into a Properties object and exposes read-only style
 * queries on it. load() is the only way to get an instance, and each call reads the file again.
 * Every query method delegates directly to the backing Properties.
 */
package com.hc360.yellowpage.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProp {
	private final Properties props = new Properties(); 
	
	/**
	 * A missing or unreadable file surfaces as an IOException from load(); the stream is closed in
	 * finally either way.
	 */
	private BuildProp() throws IOException {
		
		FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(),
				"build.prop"));
		try {
			props.load(in);
		} finally {
			in.close();
		}
		
	}

	public boolean hasKey(Object key) {
		return props.containsKey(key);
	}
	
	public boolean hasValue(Object value) {
		return props.containsValue(value);
	}
	
	/**
	 * Properties returns live views, so the returned set reflects the loaded table rather than a
	 * copy.
	 */
	public Set<Map.Entry<Object, Object>> entries() {
		return props.entrySet();
	}
	
	public String get(String key) {
		return props.getProperty(key);
	}
	
	public String getWithDefault(String key, String defaultValue) {
		return props.getProperty(key, defaultValue);
	}
	
	public boolean isEmpty() {
		return props.isEmpty();
	}
		
	public Enumeration<Object> keys() {
		return props.keys();
	}
	
	public Set<Object> keySet() {
		return props.keySet();
	}
	
	public int size() {
		return props.size();
	}
	
	public Collection<Object> values() {
		return props.values();
	}
	
	/**
	 * Nothing is cached, so each call re-reads and re-parses build.prop.
	 */
	public static BuildProp load() throws IOException {
		return new BuildProp();
	}
	
}

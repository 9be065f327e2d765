/*
 * Looks up the next quiz step from a rules file in the app assets. parseXML reopens and rescans
 * the file on each call. It keeps the stream and parser in fields that each call overwrites, and
 * closes the stream before it returns.
 */
package com.bradenor.dalbetro.interaction.common.components;

import android.content.Context;

import app.gdx.helpers.ViewHelper;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class NextQuestionDecider {
	public final String TAG = NextQuestionDecider.class.getSimpleName();
	public InputStream inputStream = null;
	public Context ctx;
	public XmlPullParserFactory pullParserFactory;
	public XmlPullParser parser;

	public NextQuestionDecider(Context ctx) {

		try {
			this.ctx = ctx;

		}
		catch (Exception e) {
			e.getMessage();
		}
	}

	/**
	 * Finds the first IF element that has exactly two attributes, with the first named level, and
	 * whose two values equal quiz_level and correct as text. It then moves to the next start tag
	 * and returns that tag's first two attribute values. Example: level 2 and correct 3 match IF
	 * level="2" with a second value of "3". Returns null when nothing matches or parsing throws.
	 */
	public String[] parseXML(int quiz_level, int correct) {

		int attr_len;
		ViewHelper.logTwoValues("level:",quiz_level," correct:",correct);
		try {

			pullParserFactory = XmlPullParserFactory.newInstance();
			inputStream = ctx.getAssets().open("quiz_conditions_science.xml");

			// get pull parser from factory
			parser = pullParserFactory.newPullParser();
			
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			
			parser.setInput(inputStream, null);
			
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:

						String name = parser.getName();
						if (name.equals("IF")) {
							attr_len = parser.getAttributeCount();

							if (parser.getAttributeName(0).equals("level") && attr_len == 2) {
								if (parser.getAttributeValue(0).equals("" + quiz_level)
										&& parser.getAttributeValue(1).equals("" + correct)) {

									parser.nextTag();
									String attributes = "parser.getAttributeValue(0):" + parser.getAttributeValue(0)
											+ " parser.getAttributeValue(1):" + parser.getAttributeValue(1);
									String[] levels = new String[2];
									levels[0] = parser.getAttributeValue(0);
									levels[1] = parser.getAttributeValue(1);

									return levels;
								}
							}

						}
						break;
				}
				eventType = parser.next();
			}
		}
		catch (Exception e) {
			ViewHelper.logTwoValues("level:",quiz_level," correct:",correct);
			e.getMessage();
		}
		finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				}
				catch (Exception e) {
					e.getMessage();
				}
				inputStream = null;
			}
		}
		return null;
	}
}

package app.core;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads texts from a lesson's strings file (VALUES/strings.xml, entries &lt;string name="..."&gt;).
 */
public class XmlUtil {

	/** The text of the string entry of that name, or "" when the file or the entry is missing. */
	public static String readXmlString(File file, String name) {
		try {
			NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
					.getElementsByTagName("string");
			for (int i = 0; i < strings.getLength(); i++) {
				Element string = (Element) strings.item(i);
				if (name.equals(string.getAttribute("name"))) {
					return string.getTextContent().replace("\\n", "\n");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}

package app.assessment.model;

public class GlossaryItem {
	public int id;
	public String word;
	public String meaning;
	public String example;
	/** The term as shown (HTML), column "title" of glossary_item. */
	public String title;
	/** Column "definition" of glossary_item. */
	public String definition;

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Returns the first character as stored, then its lowercase form: "Atom" gives "Aa" and
	 * "apple" gives "aa". An empty word throws.
	 */
	public String getFirstLetterPair() {
		String cap = Character.toString(word.charAt(0));
		String small = Character.toString(Character.toLowerCase(word.charAt(0)));
		return  cap + small;
	}

}

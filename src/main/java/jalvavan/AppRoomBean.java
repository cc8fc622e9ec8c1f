/*
 * Mutable holder for one AppRoomBean row. AppRoomDaoImpl fills it field by field when reading and
 * reads it back when inserting. Some fields are public and others go through final getters and
 * setters, and neither path validates values. AppRoomDaoImpl stores timestamp in the id column
 * rather than a column of its own.
 */
package jalvavan;

public final class AppRoomBean {

	private long timestamp;

	private int count;

	public int level; // NOTE 等级

	/**
	 * label and note start as the string "0" rather than null, so a bean inserted without setting
	 * them stores "0" in those columns.
	 */
	public String label = "0";

	public String note = "0"; // NOTE 描述

	public long updatedAt;

	/**
	 * A new bean carries this fixed version until setVersion or a database read overwrites it.
	 */
	private int version = 1101893638;

	public int position;

	private String title;

	private String summary;

	private String description;

	private String author;

	public String extra;

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getSummary() {
		return this.summary;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setSummary(String summary) {
		this.summary = summary;
	}

	public final int getCount() {
		return this.count;
	}

	public final String getAuthor() {
		return this.author;
	}

	public final void setVersion(int version) {
		this.version = version;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}

	public final int getVersion() {
		return this.version;
	}

	public final String getDescription() {
		return this.description;
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}

package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

/**
 * Page metadata common to paged lists. Every field is boxed and may be null.
 */
public abstract class RestPagedResponse<T> extends RestPositiveResponse {

	private Long size;
	private Long totalPages;
	private Long totalEmements;
	private Boolean first;
	private Boolean last;
	private Long numberOfElements;
	private Long number;

	public Long getSize() {
		return size;
	}

	public Long getNumber() {
		return number;
	}

	public Long getTotalPages() {
		return totalPages;
	}

	public Long getTotalEmements() {
		return totalEmements;
	}

	/**
	 * Is this the first page of data?
	 */
	public Boolean isFirst() {
		return first;
	}

	public Boolean isLast() {
		return last;
	}

	public Long getNumberOfElements() {
		return numberOfElements;
	}

	public abstract T[] getData();

	/**
	 * Did we reach the last page and/or reached the end of records?
	 */
	public boolean isEndOfRecords() {
		return last != null ? last : isEmpty();
	}

	/**
	 * @return index of the first element
	 */
	public int getStartIndex() {
		return 0;
	}

	/**
	 * Requires numberOfElements to be non-null. For example, 20 elements give 19, and 0 elements
	 * give -1.
	 */
	public int getEndIndex() {
		return numberOfElements.intValue() - 1;
	}

	/**
	 * A null array counts as empty.
	 */
	public boolean isEmpty() {
		return getData() == null || getData().length == 0;
	}
}

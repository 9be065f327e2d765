/*
 * Mutable holder for one element's group number, period number, symbol and name, with a getter and
 * setter for each field. The fields are public, so callers may also read or write them directly.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t03.sc02;

public class PeriodicDetails
{
	/**
	 * Until set, the numbers are 0 and the strings are null.
	 */
	public int groupNo, periodNo;
	public String symbol, elementName;

	public String getElementName()
	{
		return elementName;
	}

	public int getGroupNo()
	{
		return groupNo;
	}

	public int getPeriodNo()
	{
		return periodNo;
	}

	public String getSymbol()
	{
		return symbol;
	}

	public void setElementName(final String elementName)
	{
		this.elementName = elementName;
	}

	public void setGroupNo(final int groupNo)
	{
		this.groupNo = groupNo;
	}

	public void setPeriodNo(final int periodNo)
	{
		this.periodNo = periodNo;
	}

	public void setSymbol(final String symbol)
	{
		this.symbol = symbol;
	}
}

/*
 * Refreshes status widgets whenever an observed Scope notifies. Time scopes write the year to a
 * text component and refresh their summary; length scopes only refresh their summary. The setters
 * must run before any notification, or the update methods dereference null fields.
 */
package org.fensalix.gstatz.statistics;

import java.util.Observable;
import java.util.Observer;

import javax.swing.text.JTextComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StatusUpdater implements Observer {

	private static final Log LOG = LogFactory.getLog(StatusUpdater.class);
	
	/**
	 * The last Scope that notified, which updateTimeStatuses reads the year from.
	 */
	Scope scope;
	
	JTextComponent timeLabel;
	StatisticsSummaryPanel timeSummary;
	
	StatisticsSummaryPanel lenSummary;
	
	public void setTimeStatuses(JTextComponent label,StatisticsSummaryPanel summary) {
		this.timeLabel = label;
		this.timeSummary = summary;
	}

	public void setLenStatuses(StatisticsSummaryPanel summary) {
		this.lenSummary = summary;
	}
	
	
	private void updateTimeStatuses() {
		timeLabel.setText(""+scope.getYear());
		timeSummary.updateStatus();
	}
	
	private void updateLenStatuses() {
		lenSummary.updateStatus();
	}
	
	
	/**
	 * Picks the refresh by scope type; other types only fail the assert when assertions are
	 * enabled.
	 */
	public void update(Observable o, Object arg) {
		assert o instanceof Scope;
		this.scope = (Scope)o;
		if(scope.getType()==Scope.TIME_SCOPE) {	
			updateTimeStatuses();			
		} else if(scope.getType()==Scope.LEN_SCOPE) {	
			updateLenStatuses();
		} else {
			assert false;
		}
	}
}

/*
 * Turns a flat list of BankCard into a sectioned list. setCards splits the cards by cardType into
 * two groups and puts a header entry before each group that isn't empty, so positions mix headers
 * and cards. An empty label marks a card entry, and getItemViewType, getView and isEnabled all
 * rely on this; headers can't be clicked. Each card's tag line marks the session's current card
 * and otherwise a flagged card.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.CardHeaderView;
import com.zenbevio.secure.ui.CardItemView;
import com.zenbevio.secure.util.CardUtils;
import com.zenbevio.secure.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CardListAdapter extends BaseAdapter {

	/**
	 * Holds headers and cards together: a card entry has an empty label, and a header has a null
	 * card.
	 */
	private List cards = new ArrayList();

	/**
	 * Session whose current card gets the "current" tag; it may be null, in which case no card is
	 * tagged current.
	 */
	private PaySession selection;

	private Context context = null;

	public CardListAdapter(Context context, PaySession selection) {
		this.context = context;
		this.selection = selection;
	}

	private String formatCardNumber(BankCard bankCard) {
		String cardNo = DialogUtils.formatCardNo(bankCard.cardNo);
		// The card number is formatted first, then placed into the resource template under the
		// default locale.
		return String.format(Locale.getDefault(), AppResources.string.cardNumberFormat, cardNo);
	}

	public CardItem getEntry(int position) {
		return (CardItem) cards.get(position);
	}

	// Cards of type "1" go under the first header, all others under the second.
	public void setCards(List bankCards) {
		cards.clear();
		List quickPayCards = new ArrayList();
		List yblCards = new ArrayList();
		// Example: cards of types "1", "2", "1" become [quick header, first card, third card,
		// other header, second card]; with no "1" cards the first header is left out.
		for (int i = 0; i < bankCards.size(); i++) {
			BankCard bankCard = (BankCard) bankCards.get(i);
			if (bankCard.cardType.equals("1"))
				quickPayCards.add(new CardItem("", bankCard));
			else
				yblCards.add(new CardItem("", bankCard));
		}

		if (quickPayCards.size() != 0) {
			cards.add(new CardItem(AppResources.string.quickCardsHeader, null));
			cards.addAll(quickPayCards);
		}

		if (yblCards.size() != 0) {
			cards.add(new CardItem(AppResources.string.otherCardsHeader, null));
			cards.addAll(yblCards);
		}

		// addAll has already copied the references into cards, so emptying the temporary lists
		// doesn't touch the result.
		quickPayCards.clear();
		yblCards.clear();

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cards == null ? 0 : cards.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// Entries without a label are cards, labelled entries are headers.
	@Override
	public int getItemViewType(int position) {
		return TextUtils.isEmpty(getEntry(position).label) ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardItem item = getEntry(position);

		if (TextUtils.isEmpty(item.label)) {
			CardHolder cardHolder;
			// There are two view types, so the tag's class is checked as well: a view recycled
			// from the other type is replaced.
			if (convertView == null
					|| convertView.getTag() == null
					|| !(convertView.getTag() instanceof CardHolder)) {
				convertView = new CardItemView(context);
				cardHolder = new CardHolder(convertView);
				convertView.setTag(cardHolder);
			} else {
				cardHolder = (CardHolder) convertView.getTag();
			}
			bindCardItem(cardHolder, item);
		} else {
			HeaderHolder headerHolder;
			if (convertView == null
					|| convertView.getTag() == null
					|| !(convertView.getTag() instanceof HeaderHolder)) {
				convertView = new CardHeaderView(context);
				headerHolder = new HeaderHolder(convertView);
				convertView.setTag(headerHolder);
			} else {
				headerHolder = (HeaderHolder) convertView.getTag();
			}
			bindHeader(headerHolder, item);
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the two values getItemViewType returns: 0 for headers and 1 for cards.
		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		return getEntry(position).card != null;
	}

	private void bindCardItem(CardHolder cardHolder, CardItem item) {
		BankCard bankCard = item.card;
		cardHolder.nameView.setText(bankCard.bankName);
		cardHolder.numberView.setText(formatCardNumber(bankCard));

		// The current-card tag wins, so a card that is both current and flagged shows only the
		// current tag.
		if (selection != null && CardUtils.isSameCard(selection.getCard(), bankCard)) {
			cardHolder.tagView.setVisibility(View.VISIBLE);
			cardHolder.tagView.setText(AppResources.string.cardTagCurrent);
		} else if (CardUtils.isFlagged(bankCard)) {
			cardHolder.tagView.setVisibility(View.VISIBLE);
			cardHolder.tagView.setText(AppResources.string.cardTagFlagged);
		} else {
			// Hidden explicitly because a recycled view may still show a tag from its previous
			// card.
			cardHolder.tagView.setVisibility(View.GONE);
		}
	}

	private void bindHeader(HeaderHolder holder, CardItem item) {
		holder.titleView.setText(item.label);
	}

	public class CardItem {

		public BankCard card = null;

		public String label = "";

		public CardItem(String label, BankCard bankCard) {
			this.label = label;
			card = bankCard;
		}
	}

	class CardHolder {

		public TextView nameView;

		public TextView numberView;

		public TextView tagView;

		public CardHolder(View view) {
			nameView = (TextView) view.findViewById(AppResources.id.cardName);
			numberView = (TextView) view.findViewById(AppResources.id.cardNumber);
			tagView = (TextView) view.findViewById(AppResources.id.cardTag);
		}
	}

	class HeaderHolder {

		public TextView titleView;

		public HeaderHolder(View view) {
			titleView = (TextView) view.findViewById(AppResources.id.headerTitle);
		}
	}
}

/*
 * Supplies the navigation actions from the cards screen to its two dialogs. Each method returns an
 * action-only direction that carries just the action's resource id and no arguments.
 */
package it.belsario.intellilist.ui.card;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import it.belsario.intellilist.R;

public class CardsFragmentDirections {
  private CardsFragmentDirections() {
  }

  public static NavDirections actionCardsFragmentToCardDialog() {
    return new ActionOnlyNavDirections(R.id.action_cardsFragment_to_cardDialog);
  }

  public static NavDirections actionCardsFragmentToShowCardDialog() {
    return new ActionOnlyNavDirections(R.id.action_cardsFragment_to_showCardDialog);
  }
}

package events;

/**
 * Posted on the RxBus when Back is pressed while the walkthrough is shown; the walkthrough goes
 * one page back, or ends on its first page.
 */
public class OnBoardingBackPressedEvent {
}

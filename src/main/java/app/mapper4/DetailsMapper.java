/*
 * Copies an auth session into a payment account state through its builder, and builds an
 * AuthSession back from account-state fields in reverse.
 */
package app.mapper4;

import app.mapper3.Mapper;

import app.config.AuthSession;
import app.contact.PaymentAccountState;

public class DetailsMapper extends Mapper<AuthSession, PaymentAccountState> {

    @Override
    public PaymentAccountState map2(AuthSession authSession) {
        // Email goes into the reference, user id into the payer name, verified into confirmed and
        // active into visible; a null session throws.
        return PaymentAccountState.builder()
                .setReference(authSession.getEmail())
                .setPayerName(authSession.getUserId())
                .setConfirmed(authSession.isVerified())
                .setVisible(authSession.isActive())
                .build();
    }

    @Override
    public AuthSession reverse(PaymentAccountState accountState) {
        // Reads payer name, required flag, card number and forced flag, in that constructor order.
        return new AuthSession(accountState.getPayerName(),
                accountState.isRequired(),
                accountState.getCardNumber(),
                accountState.isForced()
        );
    }
}

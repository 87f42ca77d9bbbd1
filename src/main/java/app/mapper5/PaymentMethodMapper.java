package app.mapper5;

import app.common.time.PracticeSearch;

import app.mapper3.Mapper;

import app.model6.PostalAddress;

/**
 * Mapper of the {@link PracticeSearch.PracticeSearchResult practice search
 * result} to {@link PostalAddress}.
 */
public class PaymentMethodMapper
        extends Mapper<PracticeSearch.PracticeSearchResult, PostalAddress> {

    /**
     * Converts {@code input} data object to representational
     * {@link PostalAddress}
     *
     * @param input The data object to map
     * @return      The mapped representational object
     */
    @Override
    public PostalAddress map(PracticeSearch.PracticeSearchResult input) {
        // Each field is copied one to one; the name is also the subtitle and the address the
        // description, which the search's rows show. Only the id changes form, through
        // String.valueOf. A null input throws on the first getter call.
        return PostalAddress.builder()
                .withFooter(String.valueOf(input.getId()))
                .setCountry(input.getName())
                .withDescription(input.getAddress())
                .withSubtitle(input.getName())
                .withWidth(input.getLatitude())
                .withHeight(input.getLongitude())
                .setPostcode(input.getPostcode())
                .setLine2(input.getPracticeKey())
                .setCity(input.getOdsCode())
                .setLine1(input.getCareProviderId())
                .build();
    }

    /**
     * Converts {@code input} representational object at {@link
     * PostalAddress} to data object at {@link
     * PracticeSearch.PracticeSearchResult}. Not implemented.
     *
     * @param input The representational object to reverse map
     * @throws IllegalArgumentException always
     */
    @Override
    public PracticeSearch.PracticeSearchResult reverse(PostalAddress input) {
        // This always throws, so this mapper can only be used in the forward direction.
        throw new IllegalArgumentException("Not implemented");
    }
}

/*
 * Copies a pharmacy entity field by field into a notification message, and does the reverse. It
 * reuses OpeningHoursMapper to build the formatted opening-hours text. The empty-entity and
 * default-message placeholder types map only to each other, so an absent pharmacy stays a
 * placeholder in both directions. Forward mapping fills formatted hours, care provider id and the
 * urgent flag, which reverse does not copy back. A map-then-reverse round trip therefore loses
 * them, and it turns a null additionalInfo into an empty string.
 */
package com.rennevo.base.mapper;

import android.graphics.Color;

import messages.model.NotificationMessage;
import app.pharmacy.model.PharmacyEntity;

public class DomainEntityMapper extends OpeningHoursMapper<PharmacyEntity, NotificationMessage> {

    public DomainEntityMapper() {
        // closedColor is a static field in OpeningHoursMapper, so this colour applies to every
        // OpeningHoursMapper subclass, not only this instance.
        setClosedColor(Color.parseColor("#6F6F8C"));
    }

    @Override
    public NotificationMessage map2(PharmacyEntity pharmacy) {
        // The placeholder is checked before the builder so that a placeholder's empty fields are
        // never copied.
        if (pharmacy instanceof PharmacyEntity.EmptyDomainModel) {
            return new NotificationMessage.DefaultNotificationMessage();
        }
        // formatHours with Separator.AND first stores " and " as the shared separator, so a day
        // with two sessions reads "09:00 - 13:00 and 14:00 - 18:00". A null additionalInfo becomes
        // "", code is taken from nacsCode, and withUrgent is taken from isAlvoNia.
        return (NotificationMessage) NotificationMessage.builder()
                .id(pharmacy.getId())
                .name(pharmacy.getName())
                .addressLine(pharmacy.getAddressLine())
                .town(pharmacy.getTown())
                .postcode(pharmacy.getPostcode())
                .phoneNumber(pharmacy.getPhoneNumber())
                .email(pharmacy.getEmail())
                .website(pharmacy.getWebsite())
                .latitude(pharmacy.getLatitude())
                .longitude(pharmacy.getLongitude())
                .distance(pharmacy.getDistance())
                .openingHours(pharmacy.getOpeningHours())
                .formattedOpeningHours(formatHours(pharmacy.getOpeningHours(), Separator.AND))
                .additionalInfo(pharmacy.getAdditionalInfo() != null ? pharmacy.getAdditionalInfo() : "")
                .careProviderId(pharmacy.getCareProviderId())
                .code(pharmacy.getNacsCode())
                .withUrgent(pharmacy.isAlvoNia())
                .build();
    }

    @Override
    public PharmacyEntity reverse(NotificationMessage notification) {
        // This mirrors the placeholder check in map2, so a default message goes back to an empty
        // entity.
        if (notification instanceof NotificationMessage.DefaultNotificationMessage) {
            return new PharmacyEntity.EmptyDomainModel();
        }
        // additionalInfo is copied as it stands, so the "" that map2 substitutes for null comes
        // back as "" and not as null.
        return PharmacyEntity.builder()
                .id(notification.getId())
                .name(notification.getName())
                .addressLine(notification.getAddressLine())
                .town(notification.getTown())
                .postcode(notification.getPostcode())
                .phoneNumber(notification.getPhoneNumber())
                .email(notification.getEmail())
                .website(notification.getWebsite())
                .latitude(notification.getLatitude())
                .longitude(notification.getLongitude())
                .distance(notification.getDistance())
                .openingHours(notification.getOpeningHours())
                .additionalInfo(notification.getAdditionalInfo())
                .nacsCode(notification.getCode())
                .build();
    }
}

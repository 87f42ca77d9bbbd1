/*
 * Builds AppointmentFlowArgs from a NavigationTarget and tags it with the flowType fixed at
 * construction. A null uri becomes an empty parsed Uri, and null titles become empty strings.
 * reverse ignores its input and returns a new NullSourceFactory.
 */
package app.mappers

import android.net.Uri
import app.appointment.AppointmentFlowArgs
import app.mapper3.Mapper
import app.session2.NavigationTarget
import app.session2.NullSourceFactory

class FlowMapper(private val flowType: LinkType) :
    Mapper<NavigationTarget, AppointmentFlowArgs>() {

    override fun map(source: NavigationTarget): AppointmentFlowArgs {
        return AppointmentFlowArgs(
            flowType = flowType,
            uri = source.uri ?: Uri.parse(""),
            title = source.title ?: "",
            subtitle = source.subtitle ?: "",
            parameters = source.queryParams,
            screen = source.route
        )
    }

    override fun reverse(source: AppointmentFlowArgs?): NavigationTarget? {
        return NullSourceFactory()
    }
}

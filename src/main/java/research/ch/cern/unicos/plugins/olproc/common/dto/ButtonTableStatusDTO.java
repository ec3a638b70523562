package research.ch.cern.unicos.plugins.olproc.common.dto;

/**
 * Named by the spec viewer contracts; the using program gives it its content.
 */
public class ButtonTableStatusDTO {
}

package research.ch.cern.unicos.plugins.olproc.common.view;

/**
 * Base of the view contracts; the using program implements it.
 */
public interface IOlprocView {
}

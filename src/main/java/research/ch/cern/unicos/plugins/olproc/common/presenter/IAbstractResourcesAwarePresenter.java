package research.ch.cern.unicos.plugins.olproc.common.presenter;

/**
 * Base of the presenter contracts; the using program implements it.
 */
public interface IAbstractResourcesAwarePresenter {
}

/*
 * Component whose isDisabled check always reports false; it is built with a null argument.
 */
package app.analytics;

public final class DisabledComponent extends Component {
    @Override
    public final boolean isDisabled() {
        return false;
    }

    protected DisabledComponent() {
        super(null);
    }
}

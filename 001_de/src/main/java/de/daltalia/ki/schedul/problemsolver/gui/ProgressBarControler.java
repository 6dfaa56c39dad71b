/*
 * Provides a small Swing control window that drives an assignment problem solver and mirrors its
 * progress. Button clicks reach IvjEventHandler, which routes each one through a connEtoC wrapper
 * to an action method. Start, step and optimizeLocal hand the solver to ThreadFactory together
 * with an IThreadFinishAction that re-enables buttons when the worker ends, while stop kills that
 * worker. The solver reports back through the IAssignmentListener methods, which move the two
 * progress bars, update the info label and refresh or highlight a visualisation panel that
 * ProblemGUIFactory creates on first use. The flag isSolvingInterrupted is shared state: once a
 * stop or step has set it, Start continues with the remaining objects instead of assigning
 * everything anew.
 */
package de.daltalia.ki.schedul.problemsolver.gui;

import de.daltalia.ki.schedul.problemsolver.IAssignmentListener;
import de.daltalia.ki.schedul.problemsolver.IBasicProblemSolver;
import de.daltalia.ki.schedul.problemsolver.ISolutionStateChange;
import de.daltalia.ki.schedul.problemsolver.threads.IThreadFinishAction;
import de.daltalia.ki.schedul.problemsolver.threads.ThreadFactory;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.gui.IProblemVisualisator;
import de.daltalia.ki.schedul.representation.gui.ProblemGUIFactory;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.EtchedBorder;

import junit.framework.Assert;

/**
 * ProgressBarControler: Diese Klasse stellt ein kleines Fenster bereit, das Fortschrittsbalken darstellt, über die
 * der Fortschritt des Zuordnungsvorgangs recht intuitiv eingeschätzt werden kann.
 * <p/>
 * Mit diesem Fenster kann der Zuordnungsvorgang gestartet, gestoppt und schrittweise durchgeführt werden.
 * <p/>
 * Über den View-Button kann zusätzlich eine graphische Visualisierung geöffnet und eingesehen werden.
 */
public class ProgressBarControler extends JFrame implements IAssignmentControler, IAssignmentListener
{
    /**
     * Each ivj component field stays null until its getter first runs; the getter then creates and
     * configures it once and returns that same instance afterwards, which the event handler relies
     * on when comparing event sources.
     */
    private JPanel ivjJFrameContentPane = null;
    private JButton ivjstepButton = null;
    private JButton ivjviewButton = null;
    private JButton ivjstartButton = null;
    private JButton ivjstopButton = null;
    /**
     * Solver and problem are set by the two-argument constructor; the finish actions, listener
     * callbacks and button actions read these fields directly.
     */
    private IBasicProblemSolver ivjMyProblemSolver = null;
    private IAssignmentProblem ivjMyAssignmentProblem = null;

    /**
     * One shared handler is registered on all five buttons in initConnections and tells them apart
     * by event source.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    /**
     * Becomes true after Stop or the first Step and is never reset here; it makes Start call
     * inThreadAssignRest instead of inThreadAssignAll, lets a later Step skip the solver reset,
     * and decides whether optimizeLocal starts a thread at all.
     */
    private boolean isSolvingInterrupted = false;

    /**
     * The Global bar shows estimatedPercent from notifyProgress; the Local bar below it shows
     * minimumPercent from notifyProgressOfOptimisation.
     */
    private JProgressBar ivjProgressBarAssignment = null;

    private JProgressBar ivjProgressBarOptimisation = null;

    /**
     * Stays null until getVisualisationPanel first runs; null therefore means no visualisation
     * frame has been built yet.
     */
    private JPanel visualisationPanel;

    /**
     * Shows the name of the demand object assigned last, or the stop message.
     */
    private JLabel ivjDynamicLabelInfo = null;

    private JLabel ivjStaticLabelGlobal = null;

    private JLabel ivjStaticLabelHeadline = null;

    private JLabel ivjStaticLabelLocal = null;

    private JButton ivjEvalButton = null;

    /**
     * Hilfsklasse (Event-Handler) für die Actions der Buttons
     */
    class IvjEventHandler implements java.awt.event.ActionListener
    {
        /**
         * Each if is tested separately, but since every getter returns its single cached button,
         * at most one branch matches a given event.
         */
        public void actionPerformed (java.awt.event.ActionEvent e)
        {
            if (e.getSource() == ProgressBarControler.this.getstartButton())
            {
                ProgressBarControler.this.connEtoC1(e);
            }
            if (e.getSource() == ProgressBarControler.this.getstopButton())
            {
                ProgressBarControler.this.connEtoC2(e);
            }
            if (e.getSource() == ProgressBarControler.this.getstepButton())
            {
                ProgressBarControler.this.connEtoC3(e);
            }
            if (e.getSource() == ProgressBarControler.this.getviewButton())
            {
                ProgressBarControler.this.connEtoC4(e);
            }
            if (e.getSource() == ProgressBarControler.this.getEvalButton())
            {
                ProgressBarControler.this.connEtoC5(e);
            }
        }
    }


    /**
     * Konstruktor von ProgressBarControler ohne Problem-Instanz. Er baut die GUI auf, schlägt aber danach
     * über Assert.fail fehl, da dieser Weg ungetestet ist.
     */
    public ProgressBarControler ()
    {
        initialize();

        Assert.fail("ProgressBarController-Konstruktor without problem-Instance used - this is untested code");
    }


    /**
     * Konstruktor von ProgressBarControler. Er baut die GUI auf und übernimmt die notwendigen Informationen für die
     * Visualisierung und Lösungsfindung.
     *
     * @param problemInstance das zu lösende Zuordnungsproblem
     * @param problemSolver   der verwendete Problemlöser
     */
    public ProgressBarControler (IAssignmentProblem problemInstance, IBasicProblemSolver problemSolver)
    {
        // initialize runs first so every component exists and is wired before setMyProblemSolver
        // registers this frame as listener and solver callbacks can touch the bars and label.
        initialize();
        this.setMyAssignmentProblem(problemInstance);
        this.setMyProblemSolver(problemSolver);
    }


    private void closeVisualisationFrame ()
    {
        // Returning early here keeps a hide request from building a visualisation frame through
        // getVisualisationPanel.
        if (visualisationPanel == null)
        {
            return;
        }
        // Three getParent steps reach a JFrame when the panel is that frame's content pane
        // (content pane, layered pane, root pane, frame); any other nesting makes the cast throw
        // ClassCastException. The frame is only hidden, not disposed, so the cached panel can be
        // shown again.
        JFrame frame = (JFrame) this.getVisualisationPanel().getParent().getParent().getParent();
        frame.setVisible(false);
    }


    /**
     * connEtoC1:  (startButton.action.actionPerformed(java.awt.event.ActionEvent) --> ProgressBarControler.startButtonActionPerformed()V)
     *
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC1 (java.awt.event.ActionEvent arg1)
    {
        // Any Throwable from the action, runtime errors included, is caught and printed by
        // handleException, so it does not propagate into the Swing event thread; the other
        // connEtoC wrappers follow the same pattern.
        try
        {
            this.startButtonActionPerformed();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }


    /**
     * connEtoC2:  (stopButton.action.actionPerformed(java.awt.event.ActionEvent) --> ProgressBarControler.stopButtonActionPerformed()V)
     *
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC2 (java.awt.event.ActionEvent arg1)
    {
        // Stop click wrapper; if something fails partway, the button states changed before the
        // failure stay as they are.
        try
        {
            this.stopButtonActionPerformed();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }


    /**
     * connEtoC3:  (stepButton.action.actionPerformed(java.awt.event.ActionEvent) --> ProgressBarControler.stepButtonActionPerformed()V)
     *
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC3 (java.awt.event.ActionEvent arg1)
    {
        // Step click wrapper; like the others it ignores the event argument.
        try
        {
            this.stepButtonActionPerformed();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }


    /**
     * connEtoC4:  (viewButton.action.actionPerformed(java.awt.event.ActionEvent) --> ProgressBarControler.viewButtonActionPerformed()V)
     *
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC4 (java.awt.event.ActionEvent arg1)
    {
        // View click wrapper, which toggles the visualisation frame.
        try
        {
            this.viewButtonActionPerformed();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }


    /*
     * connEtoC5:  (EvalButton.action.actionPerformed(java.awt.event.ActionEvent) --> ProgressBarControler.evalButtonActionPerformed()V)
     */
    private void connEtoC5 (java.awt.event.ActionEvent arg1)
    {
        // Eval click wrapper; failures while opening the violation window are only printed.
        try
        {
            this.evalButtonActionPerformed();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }


    public void evalButtonActionPerformed ()
    {
        // Opens a violation view for the stored problem. Start disables the Eval button until its
        // finish action or Stop re-enables it, while Step leaves it enabled during its run.
        ViolationInformationPanel.openViolationWindow(ivjMyAssignmentProblem);
    }


    /*
     * Getter-Methode für DynamicLabelInfo - hier notwendig für die varierende Ausgabe
     */
    private JLabel getDynamicLabelInfo ()
    {
        if (ivjDynamicLabelInfo == null)
        {
            try
            {
                ivjDynamicLabelInfo = new JLabel();
                ivjDynamicLabelInfo.setName("DynamicLabelInfo");
                ivjDynamicLabelInfo.setBorder(new EtchedBorder());
                // The placeholder text stays until the first notifyAssignment or Stop replaces it;
                // bounds are absolute because the content pane has no layout manager.
                ivjDynamicLabelInfo.setText("JLabel1");
                ivjDynamicLabelInfo.setBounds(21, 162, 388, 26);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjDynamicLabelInfo;
    }


    /*
     * Getter-Methode für EvalButton.
     */
    private JButton getEvalButton ()
    {
        if (ivjEvalButton == null)
        {
            try
            {
                ivjEvalButton = new JButton();
                ivjEvalButton.setName("EvalButton");
                // The 8 point bold font and 1 pixel margins let the text fit the 34 by 15 button
                // to the right of View, which ends at x 372 while Eval starts at 375.
                ivjEvalButton.setFont(new Font("Arial", Font.BOLD, 8));
                ivjEvalButton.setText("Eval");
                ivjEvalButton.setBounds(375, 195, 34, 15);
                ivjEvalButton.setMargin(new Insets(1, 1, 1, 1));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjEvalButton;
    }


    /**
     * Return the JFrameContentPane property value.
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJFrameContentPane ()
    {
        if (ivjJFrameContentPane == null)
        {
            try
            {
                // The field is assigned before the adds, so the nested getJFrameContentPane calls
                // below return this panel instead of building another one.
                ivjJFrameContentPane = new JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                // With a null layout each child is placed only by the setBounds its getter
                // applies, and the name passed as constraint has no effect on placement.
                ivjJFrameContentPane.setLayout(null);
                this.getJFrameContentPane().add(this.getProgressBarAssignment(), this.getProgressBarAssignment().getName());
                this.getJFrameContentPane().add(this.getDynamicLabelInfo(), this.getDynamicLabelInfo().getName());
                this.getJFrameContentPane().add(this.getstepButton(), this.getstepButton().getName());
                this.getJFrameContentPane().add(this.getviewButton(), this.getviewButton().getName());
                this.getJFrameContentPane().add(this.getstartButton(), this.getstartButton().getName());
                this.getJFrameContentPane().add(this.getstopButton(), this.getstopButton().getName());
                this.getJFrameContentPane().add(this.getProgressBarOptimisation(), this.getProgressBarOptimisation().getName());
                this.getJFrameContentPane().add(this.getStaticLabelHeadline(), this.getStaticLabelHeadline().getName());
                this.getJFrameContentPane().add(this.getStaticLabelGlobal(), this.getStaticLabelGlobal().getName());
                this.getJFrameContentPane().add(this.getStaticLabelLocal(), this.getStaticLabelLocal().getName());
                this.getJFrameContentPane().add(this.getEvalButton(), this.getEvalButton().getName());
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJFrameContentPane;
    }


    /**
     * Getter-Methode für MyAssignmentProblem
     *
     * @return das Zuordnungsproblem
     */
    private IAssignmentProblem getMyAssignmentProblem ()
    {
        return ivjMyAssignmentProblem;
    }


    /**
     * Getter-Methode für MyProblemSolver
     *
     * @return der Problemlöser
     */
    private IBasicProblemSolver getMyProblemSolver ()
    {
        return ivjMyProblemSolver;
    }


    /*
     * Getter-Methode für die Fortschrittsanzeige des Assignment-Vorgangs
     */
    private JProgressBar getProgressBarAssignment ()
    {
        if (ivjProgressBarAssignment == null)
        {
            try
            {
                ivjProgressBarAssignment = new JProgressBar();
                ivjProgressBarAssignment.setName("ProgressBarAssignment");
                // This bar and its Global label share the row from y 62 to about 82;
                // JProgressBar's default range is 0 to 100, so values are read as percent.
                ivjProgressBarAssignment.setBounds(65, 62, 307, 20);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjProgressBarAssignment;
    }


    /*
     * Getter-Methode für die Fortschrittsanzeige des Optimisierungs-Vorgangs
     */
    private JProgressBar getProgressBarOptimisation ()
    {
        if (ivjProgressBarOptimisation == null)
        {
            try
            {
                ivjProgressBarOptimisation = new JProgressBar();
                ivjProgressBarOptimisation.setName("ProgressBarOptimisation");
                // The Local row lies below the Global row, starting at y 92, beside the Local
                // label.
                ivjProgressBarOptimisation.setBounds(64, 92, 308, 21);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjProgressBarOptimisation;
    }


    /*
     * Getter-Methode für den startButton
     */
    private JButton getstartButton ()
    {
        if (ivjstartButton == null)
        {
            try
            {
                ivjstartButton = new JButton();
                ivjstartButton.setName("startButton");
                ivjstartButton.setText("Start");
                // Start, Stop, Step and View sit in one row at y 195, each 85 wide, starting at x
                // 22, 110, 198 and 287; with a height of 25 their bottom edge is at 220, inside
                // the 240 high frame.
                ivjstartButton.setBounds(22, 195, 85, 25);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjstartButton;
    }


    /*
     * Getter-Methode für StaticLabelGlobal
     */
    private JLabel getStaticLabelGlobal ()
    {
        if (ivjStaticLabelGlobal == null)
        {
            try
            {
                ivjStaticLabelGlobal = new JLabel();
                ivjStaticLabelGlobal.setName("StaticLabelGlobal");
                ivjStaticLabelGlobal.setText("Global");
                ivjStaticLabelGlobal.setBounds(18, 66, 45, 14);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjStaticLabelGlobal;
    }


    /*
     * Getter-Methode für StaticLabelHeadline
     */
    private JLabel getStaticLabelHeadline ()
    {
        if (ivjStaticLabelHeadline == null)
        {
            try
            {
                ivjStaticLabelHeadline = new JLabel();
                ivjStaticLabelHeadline.setName("StaticLabelHeadline");
                ivjStaticLabelHeadline.setText("Control-Center for the Problemsolver");
                ivjStaticLabelHeadline.setBounds(14, 10, 218, 14);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjStaticLabelHeadline;
    }


    /*
     * Getter-Methode für StaticLabelLocal
     */
    private JLabel getStaticLabelLocal ()
    {
        if (ivjStaticLabelLocal == null)
        {
            try
            {
                ivjStaticLabelLocal = new JLabel();
                ivjStaticLabelLocal.setName("StaticLabelLocal");
                ivjStaticLabelLocal.setText("Local");
                ivjStaticLabelLocal.setBounds(18, 97, 45, 14);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjStaticLabelLocal;
    }


    /*
     * Getter-Methode für den stepButton
     */
    private JButton getstepButton ()
    {
        if (ivjstepButton == null)
        {
            try
            {
                ivjstepButton = new JButton();
                ivjstepButton.setName("stepButton");
                ivjstepButton.setText("Step");
                ivjstepButton.setBounds(198, 195, 85, 25);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjstepButton;
    }


    /*
     * Getter-Methode für den stopButton
     */
    private JButton getstopButton ()
    {
        if (ivjstopButton == null)
        {
            try
            {
                ivjstopButton = new JButton();
                ivjstopButton.setName("stopButton");
                ivjstopButton.setText("Stop");
                ivjstopButton.setBounds(110, 195, 85, 25);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjstopButton;
    }


    /*
     * Getter-Methode für den viewButton
     */
    private JButton getviewButton ()
    {
        if (ivjviewButton == null)
        {
            try
            {
                ivjviewButton = new JButton();
                ivjviewButton.setName("viewButton");
                ivjviewButton.setText("View");
                ivjviewButton.setBounds(287, 195, 85, 25);

            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjviewButton;
    }


    /**
     * Getter-Methode für getVisualisationPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getVisualisationPanel ()
    {
        if (visualisationPanel == null)
        {
            // The factory supplies the panel for the stored problem. Only panels implementing
            // IProblemVisualisator receive this controller through setAssignmentControler; others
            // are just shown and repainted.
            visualisationPanel = ProblemGUIFactory.getInstance().openFrame(ivjMyAssignmentProblem);
            if (visualisationPanel instanceof IProblemVisualisator)
            {
                ((IProblemVisualisator) visualisationPanel).setAssignmentControler(this);
            }
        }
        return visualisationPanel;
    }


    /**
     * Called whenever the part throws an exception.
     *
     * @param exception java.lang.Throwable
     */
    private void handleException (java.lang.Throwable exception)
    {
        /* Gib stets zur Konsole aus */
        System.out.println("--------- NICHT ABGEFANGENE AUSNAHMEBEDINGUNG ---------");

        // Output goes to System.out, and nothing is rethrown, so each caller carries on after the
        // trace is printed.
        exception.printStackTrace(System.out);
    }


    /*
     * Registriert den Event_Handler bei den Buttons
     */
    private void initConnections () throws java.lang.Exception
    {
        // Getting each button here also creates it if the content pane has not already done so;
        // since initialize calls this once per frame, each button gets the shared handler once.
        this.getstartButton().addActionListener(ivjEventHandler);
        this.getstopButton().addActionListener(ivjEventHandler);
        this.getstepButton().addActionListener(ivjEventHandler);
        this.getviewButton().addActionListener(ivjEventHandler);
        this.getEvalButton().addActionListener(ivjEventHandler);

    }


    /**
     * Initializes the frame ProgressBar.
     */
    private void initialize ()
    {
        try
        {
            this.setName("ProgressBar");
            // DISPOSE_ON_CLOSE alone would only release this frame, but openWindow and main add a
            // windowClosing listener that calls System.exit before the default close operation
            // runs.
            this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            // 426 by 240 is the client area the absolute bounds were laid out for; openWindow and
            // main later add the window insets to it.
            this.setSize(426, 240);
            this.setContentPane(getJFrameContentPane());
            this.initConnections();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }


    private boolean isVisualisationFrameOpen ()
    {
        // Checking the field first keeps this query from creating a visualisation frame through
        // getVisualisationPanel.
        if (visualisationPanel == null)
        {
            return false;
        }
        // Same three-level parent walk as in closeVisualisationFrame; the panel counts as open
        // exactly when that JFrame is visible.
        JFrame frame = (JFrame) this.getVisualisationPanel().getParent().getParent().getParent();
        return frame.isVisible();

    }


    /**
     * Starting point.
     *
     * @param args java.lang.String[]
     */
    public static void main (java.lang.String[] args)
    {
        try
        {
            ProgressBarControler aProgressBar;
            aProgressBar = new ProgressBarControler();
            aProgressBar.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing (java.awt.event.WindowEvent e)
                {
                    // Closing this window ends the whole JVM, including any running solver thread.
                    System.exit(0);
                }
            });
            aProgressBar.show();
            java.awt.Insets insets = aProgressBar.getInsets();
            // Insets are read after show, when the frame has its decorations. The frame then grows
            // by them so that 426 by 240 stays the drawable area; with insets of 30 at the top and
            // 8 on the other sides it becomes 442 by 278.
            aProgressBar.setSize(aProgressBar.getWidth() + insets.left + insets.right, aProgressBar.getHeight() + insets.top + insets.bottom);
            aProgressBar.setVisible(true);

        }
        catch (Throwable exception)
        {
            System.err.println("In main() von ProgressBarControler trat eine Ausnahmebedingung auf");

            exception.printStackTrace(System.out);
        }
    }


    /**
     * Aus IAssignmentListener: Wird beim zuordnen je eines Demand-Objektes an das letzt zugegriffene
     * Supplyobjekt aufgerufen.
     *
     * @param thisDemander Das Demand-Objekt, welches gerade bearbeitet wird
     * @param thisSupplier Das Supply-Objekt, zudem es zugeordnet wurde
     */
    public void notifyAssignment (IDemandObject thisDemander, ISupplyObject thisSupplier)
    {

        // The label shows the demander's name, so thisDemander must not be null.
        this.getDynamicLabelInfo().setText(thisDemander.getName());


        // The selection is only simulated while the frame is visible, so a hidden cached panel
        // does not follow the assignments.
        if (isVisualisationFrameOpen())
        {
            JPanel panel = getVisualisationPanel();
            if (panel instanceof IProblemVisualisator)
            {
                ((IProblemVisualisator) visualisationPanel).simulateSelect(thisDemander);

            }
        }


    }


    /*
     * Benachrichtungsmethode, welche regelmäßig von den Problemlösern aufgerufen wird.
     */
    public void notifyProgress (int estimatedPercent)
    {
        // Each assignment progress report sets the Local bar back to 0, so it stays empty until
        // notifyProgressOfOptimisation reports again.
        this.getProgressBarOptimisation().setValue(0);
        this.getProgressBarOptimisation().invalidate();
        this.getProgressBarOptimisation().repaint();

        // The bar's model clamps values outside 0 to 100; for example 120 shows as a full bar and
        // -5 as an empty one.
        this.getProgressBarAssignment().setValue(estimatedPercent);
        this.getProgressBarAssignment().invalidate();
        this.getProgressBarAssignment().repaint();

        // Repaints the visualisation only if its frame is visible.
        updateVisualisationPanel();

    }


    /*
     * Optimisierungsbenachrichtigungsmethode für optimizeLocal(..). Wird periodisch als Statusinfo aufgerufen
     */
    public void notifyProgressOfOptimisation (int minimumPercent)
    {
        // Only the Local bar changes here; the Global bar keeps the last assignment percentage.
        this.getProgressBarOptimisation().setValue(minimumPercent);
        this.getProgressBarOptimisation().invalidate();
        this.getProgressBarOptimisation().repaint();
    }


    private void openVisualisationFrame ()
    {
        // getVisualisationPanel creates the panel through the factory on first use, so the first
        // View click builds the visualisation before showing its frame.
        JFrame frame = (JFrame) this.getVisualisationPanel().getParent().getParent().getParent();
        frame.setVisible(true);
    }


    /**
     * openWindow: Zeigt das Fenster an; beim Schließen wird die Anwendung beendet.
     */
    public void openWindow ()
    {
        try
        {
            // Each call adds one more exit listener; because every one of them calls System.exit,
            // closing ends the JVM however often this was called.
            this.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing (java.awt.event.WindowEvent e)
                {
                    System.exit(0);
                }
            });
            this.show();
            java.awt.Insets insets = this.getInsets();
            // Same inset adjustment as in main, done after show for the same reason.
            this.setSize(this.getWidth() + insets.left + insets.right, this.getHeight() + insets.top + insets.bottom);
            this.setVisible(true);

        }
        catch (Throwable exception)
        {
            System.err.println("In openWindow() von ProgressBarControler trat eine Ausnahmebedingung auf");

            exception.printStackTrace(System.out);
        }
    }


    /*
     * Optimizelocal: Führt eine lokale Optimisierung auf Basis der vorhandenen Zuordnungen
     * im übergebenen Demand-Objekt durch.
     * Anmerkung: Die Methode erzeugt die Optimisierung in einem Thread, der separat rechnen kann.
     * Nach der Durchführung des Threads wird die Endanweisung des Threads, in der
     * lediglich Buttons gesperrt oder freigegeben werden, aufgerufen.
     */
    public void optimizeLocal (IDemandObject demand)
    {
        IThreadFinishAction endAction = new IThreadFinishAction()
        {


            public void execute ()
            {

                // When the optimisation thread ends, Stop is always switched off, and Start and
                // Step come back only while the problem still has unassigned demand objects; with
                // none left, all three stay disabled. Unlike the other finish actions, this one
                // leaves Eval alone.
                if (ivjMyAssignmentProblem.hasUnassignedDemandObjects())
                {
                    getstopButton().setEnabled(false);
                    getstartButton().setEnabled(true);
                    getstepButton().setEnabled(true);
                }
                else
                {
                    getstopButton().setEnabled(false);
                    getstartButton().setEnabled(false);
                    getstepButton().setEnabled(false);
                }
            }
        };

        // Buttons switch to the running state before the thread is requested, so they show this
        // state even when the check below starts nothing.
        this.getstopButton().setEnabled(true);
        this.getstartButton().setEnabled(false);
        this.getstepButton().setEnabled(false);

        // Sicherheitscheck
        if (this.isSolvingInterrupted)
        {
            // ThreadFactory receives the solver, the demand object to optimise around and
            // endAction, which it runs once the work is done.
            ThreadFactory.getInstance().inThreadOptimizeLocal(ivjMyProblemSolver, demand, endAction);
        }
    }


    /**
     * Setter-Methode für ivjMyAssignmentProblem
     *
     * @param newValue das Zuordnungsproblem
     */
    private void setMyAssignmentProblem (IAssignmentProblem newValue)
    {

        // Identical references are skipped; the try around the plain field write only routes any
        // Throwable to handleException.
        if (ivjMyAssignmentProblem != newValue)
        {
            try
            {
                ivjMyAssignmentProblem = newValue;
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }

    }


    /**
     * Setter-Methode für ivjMyProblemSolver; registriert diesen Controler zudem als Listener beim Problemlöser.
     *
     * @param newValue der Problemlöser
     */
    private void setMyProblemSolver (IBasicProblemSolver newValue)
    {
        if (ivjMyProblemSolver != newValue)
        {
            try
            {
                ivjMyProblemSolver = newValue;
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }

        // Registration runs on every call, outside the comparison, so newValue must not be null;
        // it connects the solver's notify calls to this frame.
        ivjMyProblemSolver.addListener(this);


    }


    /**
     * Found optimisations are ignored; the frame shows only progress and single assignments.
     */
    public void notifyOptimisationFound (ISolutionStateChange stateChange)
    {
    }


    /**
     * startButtonActionPerformed:  (startButton.action.actionPerformed(java.awt.event.ActionEvent) --> ProgressBarControler.startButtonActionPerformed()V)
     * Anmerkung: Die Methode erzeugt die Zuordnung in einem Thread, der separat rechnen kann.
     * Nach der Durchführung des Threads wird die Endanweisung des Threads aufgerufen, in der
     * Buttons gesperrt oder freigegeben werden.
     */
    private void startButtonActionPerformed ()
    {

        IThreadFinishAction endAction = new IThreadFinishAction()
        {

            public void execute ()
            {
                // Start's finish action: Stop off, Eval on, and Start and Step back on only while
                // unassigned demand objects remain; once everything is assigned, only View and
                // Eval stay usable.
                getstopButton().setEnabled(false);
                getEvalButton().setEnabled(true);

                if (ivjMyAssignmentProblem.hasUnassignedDemandObjects())
                {
                    getstartButton().setEnabled(true);
                    getstepButton().setEnabled(true);
                }
                else
                {
                    getstartButton().setEnabled(false);
                    getstepButton().setEnabled(false);
                }


            }
        };

        // Button disablen
        this.getstopButton().setEnabled(true);
        this.getstartButton().setEnabled(false);
        this.getstepButton().setEnabled(false);
        this.getEvalButton().setEnabled(false);
        this.repaint();


        // Nach einem Stopp den Rest zuordnen, sonst alles
        if (this.isSolvingInterrupted)
        {
            // Example: after Stop, isSolvingInterrupted is true, so this click takes the
            // inThreadAssignRest branch, matching the Continue text; on a fresh frame it takes
            // inThreadAssignAll.
            ThreadFactory.getInstance().inThreadAssignRest(ivjMyProblemSolver, endAction);
        }
        else
        {
            ThreadFactory.getInstance().inThreadAssignAll(ivjMyProblemSolver, endAction);
        }
    }


    /**
     * stepButtonActionPerformed:  (stepButton.action.actionPerformed(java.awt.event.ActionEvent) --> ProgressBarControler.stepButtonActionPerformed()V)
     */
    private void stepButtonActionPerformed ()
    {

        IThreadFinishAction endAction = new IThreadFinishAction()
        {

            public void execute ()
            {
                // Same finish logic as Start: Stop off, Eval on, and Start and Step on only while
                // unassigned demand objects remain.
                getstopButton().setEnabled(false);
                getEvalButton().setEnabled(true);

                if (ivjMyAssignmentProblem.hasUnassignedDemandObjects())
                {
                    getstartButton().setEnabled(true);
                    getstepButton().setEnabled(true);
                }
                else
                {
                    getstartButton().setEnabled(false);
                    getstepButton().setEnabled(false);
                }
            }
        };

        // Button disablen
        this.getstopButton().setEnabled(true);
        // Unlike Start, a step leaves Eval enabled while its worker runs.
        this.getstartButton().setEnabled(false);
        this.getstepButton().setEnabled(false);
        this.repaint();


        // In Thread den Button-Aufruf anweisen
        if (this.isSolvingInterrupted)
        {
            // A step after Stop or an earlier Step assigns one more object without resetting the
            // solver.
            ThreadFactory.getInstance().inThreadAssignOne(ivjMyProblemSolver, endAction);
        }
        else
        {
            // A step that is not a continuation first resets the solver, so it starts a fresh
            // assignment instead of building on an earlier run; the next Step or Start continues it.
            ivjMyProblemSolver.reset();
            // Setting the flag here makes every later Step and Start continue this run instead of
            // starting over.
            this.isSolvingInterrupted = true;
            ThreadFactory.getInstance().inThreadAssignOne(ivjMyProblemSolver, endAction);
        }
    }


    /**
     * stopButtonActionPerformed:  (stopButton.action.actionPerformed(java.awt.event.ActionEvent) --> ProgressBarControler.stopButtonActionPerformed()V)
     */
    private void stopButtonActionPerformed ()
    {
        // Stop disables itself before killThread is asked to end this solver's worker.
        this.getstopButton().setEnabled(false);
        ThreadFactory.getInstance().killThread(ivjMyProblemSolver);
        this.getDynamicLabelInfo().setText("Problemsolver stopped");
        // The flag makes the next Start take the assign-rest path, which is why its text becomes
        // Continue; Step and Eval are re-enabled without checking for unassigned objects.
        this.isSolvingInterrupted = true;

        this.getstartButton().setText("Continue");
        this.getstartButton().setEnabled(true);
        this.getEvalButton().setEnabled(true);
        this.getstepButton().setEnabled(true);
        this.repaint();

    }


    private void updateVisualisationPanel ()
    {
        if (isVisualisationFrameOpen())
        {
            // invalidate marks the layout as stale and repaint queues a redraw, so the panel
            // reflects the solver's latest assignments.
            visualisationPanel.invalidate();
            visualisationPanel.repaint();
        }
    }


    /**
     * viewButtonActionPerformed:  (viewButton.action.actionPerformed(java.awt.event.ActionEvent) --> ProgressBarControler.viewButtonActionPerformed()V)
     */
    private void viewButtonActionPerformed ()
    {
        // View toggles: a visible frame is hidden; otherwise the frame is shown, and the panel is
        // created on first use.
        if (isVisualisationFrameOpen())
        {
            this.closeVisualisationFrame();
        }
        else
        {
            this.openVisualisationFrame();
        }

    }

}
